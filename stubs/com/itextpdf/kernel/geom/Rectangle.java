package com.itextpdf.kernel.geom;

/**
 * Stand-in for iText 7's Rectangle (com.itextpdf:kernel, AGPL, not used here): a box in PDF points,
 * from its bottom-left corner.
 */
public class Rectangle {
    private float x;
    private float y;
    private float width;
    private float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getLeft() {
        return x;
    }

    public float getBottom() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Shrinks this box by the margins (grows it when reverse is true) and returns it. */
    public Rectangle applyMargins(float top, float right, float bottom, float left, boolean reverse) {
        float sign = reverse ? -1 : 1;
        x += sign * left;
        y += sign * bottom;
        width -= sign * (left + right);
        height -= sign * (top + bottom);
        return this;
    }
}
