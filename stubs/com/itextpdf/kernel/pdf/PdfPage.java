package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

/**
 * Stand-in for iText 7's PdfPage (com.itextpdf:kernel, AGPL, not used here): the page OpenPDF is
 * writing. Its content goes to OpenPDF's layer under the page's text and graphics (before) or to
 * the page's own layer (after).
 */
public class PdfPage {
    private final com.lowagie.text.pdf.PdfWriter writer;
    private final Rectangle pageSize;
    private final PdfResources resources = new PdfResources();

    PdfPage(com.lowagie.text.pdf.PdfWriter writer, Rectangle pageSize) {
        this.writer = writer;
        this.pageSize = pageSize;
    }

    public PdfStream newContentStreamBefore() {
        return new PdfStream(writer.getDirectContentUnder());
    }

    public PdfStream newContentStreamAfter() {
        return new PdfStream(writer.getDirectContent());
    }

    public PdfResources getResources() {
        return resources;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }
}
