package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.layout.LayoutArea;
import com.lowagie.text.pdf.PdfContentByte;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for iText 7's CellRenderer (com.itextpdf:layout, AGPL, not used here): lays out a cell's
 * paragraphs, images and tables from its top, inside its padding, and draws its background colour,
 * its content and its border.
 */
public class CellRenderer extends AbstractRenderer {
    /** Per child of the cell: a TextBlock, an Image or a TableRenderer. */
    private final List<Object> blocks = new ArrayList<>();
    private final List<Float> heights = new ArrayList<>();

    public CellRenderer(Cell modelElement) {
        super(modelElement);
    }

    @Override
    public IRenderer getNextRenderer() {
        return new CellRenderer((Cell) modelElement);
    }

    void prepare(TextStyle inherited) {
        Cell cell = (Cell) modelElement;
        TextStyle style = inherited.with(cell.getFontColor(), cell.getTextAlignment());
        blocks.clear();
        for (Object child : cell.getChildren()) {
            if (child instanceof Paragraph) {
                Paragraph paragraph = (Paragraph) child;
                blocks.add(new TextBlock(paragraph.getText(),
                        style.with(paragraph.getFontColor(), paragraph.getTextAlignment())));
            } else if (child instanceof Table) {
                TableRenderer table = ((Table) child).getRenderer();
                table.prepare(style);
                blocks.add(table);
            } else {
                blocks.add(child);
            }
        }
    }

    /** {narrowest, widest} the cell can be, padding included. */
    float[] widthRange() {
        float min = 0;
        float max = 0;
        for (Object block : blocks) {
            float[] range;
            if (block instanceof TextBlock) {
                range = ((TextBlock) block).widthRange();
            } else if (block instanceof TableRenderer) {
                range = ((TableRenderer) block).widthRange();
            } else {
                float width = ((Image) block).getImageScaledWidth();
                range = new float[]{width, width};
            }
            min = Math.max(min, range[0]);
            max = Math.max(max, range[1]);
        }
        float padding = 2 * ((Cell) modelElement).getPadding();
        return new float[]{min + padding, max + padding};
    }

    /** Lays the content out for the width and returns the height the cell needs. */
    float layout(float width) {
        float padding = ((Cell) modelElement).getPadding();
        float inner = width - 2 * padding;
        float height = 2 * padding;
        heights.clear();
        for (Object block : blocks) {
            float blockHeight;
            if (block instanceof TextBlock) {
                blockHeight = ((TextBlock) block).layout(inner);
            } else if (block instanceof TableRenderer) {
                blockHeight = ((TableRenderer) block).layout(inner);
            } else {
                blockHeight = ((Image) block).getImageScaledHeight();
            }
            heights.add(blockHeight);
            height += blockHeight;
        }
        return height;
    }

    /**
     * Each child is placed whole, a nested table with all its rows at once, from the cell's top
     * down, so in this stub a cell never splits over a page break, unlike iText 7, which can carry
     * the rest of a cell's content on to the next page.
     */
    void place(int pageNumber, float left, float top, float width, float height) {
        occupiedArea = new LayoutArea(pageNumber, new Rectangle(left, top - height, width, height));
        float padding = ((Cell) modelElement).getPadding();
        float y = top - padding;
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i) instanceof TableRenderer) {
                TableRenderer table = (TableRenderer) blocks.get(i);
                table.place(pageNumber, left + padding, y, width - 2 * padding, 0, table.getRowCount());
            }
            y -= heights.get(i);
        }
    }

    @Override
    public void drawBackground(DrawContext drawContext) {
        Cell cell = (Cell) modelElement;
        if (cell.getBackgroundColor() != null) {
            Rectangle area = occupiedArea.getBBox();
            PdfContentByte content = drawContext.getCanvas().getContent();
            content.saveState();
            content.setColorFill(cell.getBackgroundColor().getColor());
            content.rectangle(area.getLeft(), area.getBottom(), area.getWidth(), area.getHeight());
            content.fill();
            content.restoreState();
        }
    }

    @Override
    public void drawChildren(DrawContext drawContext) {
        Rectangle area = occupiedArea.getBBox();
        float padding = ((Cell) modelElement).getPadding();
        float left = area.getLeft() + padding;
        float y = area.getBottom() + area.getHeight() - padding;
        PdfCanvas canvas = drawContext.getCanvas();
        for (int i = 0; i < blocks.size(); i++) {
            Object block = blocks.get(i);
            if (block instanceof TextBlock) {
                ((TextBlock) block).draw(canvas, left, y, area.getWidth() - 2 * padding);
            } else if (block instanceof TableRenderer) {
                ((TableRenderer) block).draw(drawContext);
            } else {
                ((Image) block).draw(canvas, left, y - heights.get(i));
            }
            y -= heights.get(i);
        }
    }

    @Override
    public void drawBorders(DrawContext drawContext) {
        Cell cell = (Cell) modelElement;
        if (cell.getBorder() != null) {
            cell.getBorder().draw(drawContext.getCanvas(), occupiedArea.getBBox());
        }
    }
}
