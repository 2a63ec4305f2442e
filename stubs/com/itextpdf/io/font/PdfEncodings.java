package com.itextpdf.io.font;

import com.lowagie.text.pdf.BaseFont;

/**
 * Stand-in for iText 7's PdfEncodings (com.itextpdf:io, AGPL, not used here): the encoding names
 * handed to PdfFontFactory, as OpenPDF (com.github.librepdf:openpdf) names them.
 */
public class PdfEncodings {
    /** Two-byte glyph ids, so that every glyph of the font can be written. */
    public static final String IDENTITY_H = BaseFont.IDENTITY_H;
}
