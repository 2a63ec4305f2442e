package com.itextpdf.layout.element;

import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.renderer.IRenderer;
import com.itextpdf.layout.renderer.TableRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for iText 7's Table (com.itextpdf:layout, AGPL, not used here): cells filled into a grid
 * of the given number of columns, row by row, each cell at the first place its spans fit. The
 * table is as wide as its content needs (at most the space it is in), or all of that space after
 * useAllAvailableWidth.
 */
public class Table {
    private final int numberOfColumns;
    private final List<Cell> cells = new ArrayList<>();
    private boolean allAvailableWidth;
    private float marginBottom;
    private Border border = Border.NO_BORDER;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    private IRenderer nextRenderer;

    public Table(int numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public Table useAllAvailableWidth() {
        allAvailableWidth = true;
        return this;
    }

    public Table setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public Table setBorder(Border border) {
        this.border = border;
        return this;
    }

    public Table setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    /** The renderer that lays out and draws this table instead of a plain TableRenderer. */
    public void setNextRenderer(IRenderer renderer) {
        this.nextRenderer = renderer;
    }

    public TableRenderer getRenderer() {
        return nextRenderer != null ? (TableRenderer) nextRenderer : new TableRenderer(this);
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    public List<Cell> getCells() {
        return cells;
    }

    public boolean isAllAvailableWidth() {
        return allAvailableWidth;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public Border getBorder() {
        return border;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
