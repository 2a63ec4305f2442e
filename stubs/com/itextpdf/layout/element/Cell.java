package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.renderer.CellRenderer;
import com.itextpdf.layout.renderer.IRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for iText 7's Cell (com.itextpdf:layout, AGPL, not used here): a table cell spanning
 * rows and columns, holding paragraphs, images and tables stacked from the top. Font colour and
 * text alignment set here apply to the text inside that does not set its own.
 */
public class Cell {
    private final int rowspan;
    private final int colspan;
    private final List<Object> children = new ArrayList<>();
    private float padding = 2;
    private DeviceRgb backgroundColor;
    private DeviceRgb fontColor;
    private TextAlignment textAlignment;
    private Border border = Border.CELL_DEFAULT;
    private IRenderer nextRenderer;

    public Cell() {
        this(1, 1);
    }

    public Cell(int rowspan, int colspan) {
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    public Cell add(Paragraph paragraph) {
        children.add(paragraph);
        return this;
    }

    public Cell add(Image image) {
        children.add(image);
        return this;
    }

    public Cell add(Table table) {
        children.add(table);
        return this;
    }

    public Cell setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    public Cell setBackgroundColor(DeviceRgb backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Cell setFontColor(DeviceRgb fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Cell setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public Cell setBorder(Border border) {
        this.border = border;
        return this;
    }

    /** The renderer that lays out and draws this cell instead of a plain CellRenderer. */
    public void setNextRenderer(IRenderer renderer) {
        this.nextRenderer = renderer;
    }

    public CellRenderer getRenderer() {
        return nextRenderer != null ? (CellRenderer) nextRenderer : new CellRenderer(this);
    }

    public int getRowspan() {
        return rowspan;
    }

    public int getColspan() {
        return colspan;
    }

    public List<Object> getChildren() {
        return children;
    }

    public float getPadding() {
        return padding;
    }

    public DeviceRgb getBackgroundColor() {
        return backgroundColor;
    }

    public DeviceRgb getFontColor() {
        return fontColor;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    public Border getBorder() {
        return border;
    }
}
