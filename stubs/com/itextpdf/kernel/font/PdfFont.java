package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

/**
 * Stand-in for iText 7's PdfFont (com.itextpdf:kernel, AGPL, not used here): a font, held as
 * OpenPDF's BaseFont, which measures and writes the text.
 */
public class PdfFont {
    private final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont getBaseFont() {
        return baseFont;
    }
}
