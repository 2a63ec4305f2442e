package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;

/**
 * Stand-in for iText 7's DrawContext (com.itextpdf:layout, AGPL, not used here): the document and
 * the canvas of the page that renderers draw on.
 */
public class DrawContext {
    private final PdfDocument document;
    private final PdfCanvas canvas;

    public DrawContext(PdfDocument document, PdfCanvas canvas) {
        this.document = document;
        this.canvas = canvas;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfCanvas getCanvas() {
        return canvas;
    }
}
