package com.itextpdf.layout.renderer;

/**
 * Stand-in for iText 7's IRenderer (com.itextpdf:layout, AGPL, not used here): what draws a laid
 * out element, and what draws the rest of it when it goes on over a page break.
 */
public interface IRenderer {
    void draw(DrawContext drawContext);

    IRenderer getNextRenderer();
}
