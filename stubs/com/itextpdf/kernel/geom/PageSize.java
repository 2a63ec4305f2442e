package com.itextpdf.kernel.geom;

/**
 * Stand-in for iText 7's PageSize (com.itextpdf:kernel, AGPL, not used here): page sizes, taken
 * from OpenPDF's com.lowagie.text.PageSize.
 */
public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(com.lowagie.text.PageSize.A4);
    public static final PageSize A5 = new PageSize(com.lowagie.text.PageSize.A5);

    private PageSize(com.lowagie.text.Rectangle size) {
        super(0, 0, size.getWidth(), size.getHeight());
    }
}
