package com.itextpdf.layout;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.Image;

/**
 * Stand-in for iText 7's layout Canvas (com.itextpdf:layout, AGPL, not used here): draws images on
 * a PdfCanvas, each at its fixed position, or else at the top-left corner of the area.
 */
public class Canvas {
    private final PdfCanvas pdfCanvas;
    private final Rectangle area;

    public Canvas(PdfCanvas pdfCanvas, Rectangle area) {
        this.pdfCanvas = pdfCanvas;
        this.area = area;
    }

    public Canvas add(Image image) {
        float left = image.getFixedLeft() != null ? image.getFixedLeft() : area.getLeft();
        float bottom = image.getFixedBottom() != null ? image.getFixedBottom()
                : area.getBottom() + area.getHeight() - image.getImageScaledHeight();
        image.draw(pdfCanvas, left, bottom);
        return this;
    }
}
