package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;

/**
 * Stand-in for iText 7's Image (com.itextpdf:layout, AGPL, not used here): an image with its drawn
 * size in points (one point per pixel until scaled) and, if set, a fixed page position.
 */
public class Image {
    private final ImageData data;
    private float width;
    private float height;
    private Float fixedLeft;
    private Float fixedBottom;

    public Image(ImageData data) {
        this.data = data;
        width = data.getImage().getWidth();
        height = data.getImage().getHeight();
    }

    /** Scales, up or down and keeping the aspect ratio, to the largest size inside the box. */
    public Image scaleToFit(float fitWidth, float fitHeight) {
        float naturalWidth = data.getImage().getWidth();
        float naturalHeight = data.getImage().getHeight();
        float scale = Math.min(fitWidth / naturalWidth, fitHeight / naturalHeight);
        width = naturalWidth * scale;
        height = naturalHeight * scale;
        return this;
    }

    public Image setFixedPosition(float left, float bottom) {
        fixedLeft = left;
        fixedBottom = bottom;
        return this;
    }

    public float getImageScaledWidth() {
        return width;
    }

    public float getImageScaledHeight() {
        return height;
    }

    public Float getFixedLeft() {
        return fixedLeft;
    }

    public Float getFixedBottom() {
        return fixedBottom;
    }

    /** Draws the image with its bottom-left corner at (left, bottom). */
    public void draw(PdfCanvas canvas, float left, float bottom) {
        try {
            canvas.getContent().addImage(data.getImage(), width, 0, 0, height, left, bottom);
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
    }
}
