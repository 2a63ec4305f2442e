package com.itextpdf.kernel.pdf;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * Stand-in for iText 7's PdfStream (com.itextpdf:kernel, AGPL, not used here), as far as a page's
 * content streams go: one of OpenPDF's content layers of the page being written.
 */
public class PdfStream {
    private final PdfContentByte content;

    PdfStream(PdfContentByte content) {
        this.content = content;
    }

    public PdfContentByte getContent() {
        return content;
    }
}
