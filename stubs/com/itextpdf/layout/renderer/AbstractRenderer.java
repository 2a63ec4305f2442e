package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.layout.LayoutArea;

/**
 * Stand-in for iText 7's AbstractRenderer (com.itextpdf:layout, AGPL, not used here): a renderer
 * of one element (modelElement) that, once placed, draws its background, then its children, then
 * its borders, so that subclasses can change each step.
 */
public abstract class AbstractRenderer implements IRenderer {
    protected final Object modelElement;
    protected LayoutArea occupiedArea;

    protected AbstractRenderer(Object modelElement) {
        this.modelElement = modelElement;
    }

    public LayoutArea getOccupiedArea() {
        return occupiedArea;
    }

    /** A copy of the occupied box, free for the caller to change. */
    public Rectangle getOccupiedAreaBBox() {
        Rectangle box = occupiedArea.getBBox();
        return new Rectangle(box.getLeft(), box.getBottom(), box.getWidth(), box.getHeight());
    }

    @Override
    public void draw(DrawContext drawContext) {
        drawBackground(drawContext);
        drawChildren(drawContext);
        drawBorders(drawContext);
    }

    public void drawBackground(DrawContext drawContext) {
    }

    public void drawChildren(DrawContext drawContext) {
    }

    public void drawBorders(DrawContext drawContext) {
    }
}
