package com.itextpdf.layout.layout;

import com.itextpdf.kernel.geom.Rectangle;

/**
 * Stand-in for iText 7's LayoutArea (com.itextpdf:layout, AGPL, not used here): the box a renderer
 * was placed in, and the number of the page it is on.
 */
public class LayoutArea {
    private final int pageNumber;
    private final Rectangle bBox;

    public LayoutArea(int pageNumber, Rectangle bBox) {
        this.pageNumber = pageNumber;
        this.bBox = bBox;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Rectangle getBBox() {
        return bBox;
    }
}
