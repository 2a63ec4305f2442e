package com.itextpdf.kernel.events;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;

/**
 * Stand-in for iText 7's PdfDocumentEvent (com.itextpdf:kernel, AGPL, not used here): a page event
 * of a PdfDocument. END_PAGE is sent when a page is finished, while it can still be drawn on.
 */
public class PdfDocumentEvent extends Event {
    public static final String END_PAGE = "EndPdfPage";

    private final PdfDocument document;
    private final PdfPage page;

    public PdfDocumentEvent(PdfDocument document, PdfPage page) {
        this.document = document;
        this.page = page;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfPage getPage() {
        return page;
    }
}
