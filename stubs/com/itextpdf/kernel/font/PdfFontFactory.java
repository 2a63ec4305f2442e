package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for iText 7's PdfFontFactory (com.itextpdf:kernel, AGPL, not used here): loads a
 * TrueType font from the class path (path such as "assets/roboto_regular.ttf") into OpenPDF, to be
 * embedded in the PDF.
 */
public class PdfFontFactory {

    public enum EmbeddingStrategy {
        FORCE_EMBEDDED
    }

    public static PdfFont createFont(String path, String encoding, EmbeddingStrategy embeddingStrategy)
            throws IOException {
        byte[] bytes;
        try (InputStream in = PdfFontFactory.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException(path + " is not on the class path");
            }
            bytes = in.readAllBytes();
        }
        try {
            return new PdfFont(BaseFont.createFont(path, encoding, BaseFont.EMBEDDED, false, bytes, null));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
