package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfResources;
import com.itextpdf.kernel.pdf.PdfStream;
import com.lowagie.text.pdf.PdfContentByte;

/**
 * Stand-in for iText 7's PdfCanvas (com.itextpdf:kernel, AGPL, not used here): drawing operators
 * written to one of the page's content layers through OpenPDF's PdfContentByte.
 */
public class PdfCanvas {
    private final PdfContentByte content;

    /** The resources and document are kept by OpenPDF's writer itself. */
    public PdfCanvas(PdfStream stream, PdfResources resources, PdfDocument document) {
        this.content = stream.getContent();
    }

    public PdfContentByte getContent() {
        return content;
    }

    public PdfCanvas saveState() {
        content.saveState();
        return this;
    }

    public PdfCanvas restoreState() {
        content.restoreState();
        return this;
    }

    public PdfCanvas setLineWidth(float width) {
        content.setLineWidth(width);
        return this;
    }

    public PdfCanvas setStrokeColor(DeviceRgb color) {
        content.setColorStroke(color.getColor());
        return this;
    }

    public PdfCanvas setStrokeColorRgb(float red, float green, float blue) {
        content.setRGBColorStrokeF(red, green, blue);
        return this;
    }

    public PdfCanvas setFillColor(DeviceRgb color) {
        content.setColorFill(color.getColor());
        return this;
    }

    public PdfCanvas roundRectangle(double x, double y, double width, double height, double radius) {
        content.roundRectangle((float) x, (float) y, (float) width, (float) height, (float) radius);
        return this;
    }

    public PdfCanvas stroke() {
        content.stroke();
        return this;
    }

    public PdfCanvas fillStroke() {
        content.fillStroke();
        return this;
    }

    /** Makes the current path the clipping path; it takes effect when the path is ended. */
    public PdfCanvas clip() {
        content.clip();
        return this;
    }

    public PdfCanvas endPath() {
        content.newPath();
        return this;
    }
}
