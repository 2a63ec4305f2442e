package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.layout.LayoutArea;
import com.itextpdf.layout.property.HorizontalAlignment;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for iText 7's TableRenderer (com.itextpdf:layout, AGPL, not used here): puts the cells
 * into the grid, sizes the columns from their content (each at least its widest image or word,
 * the room left shared out by how wide the content would be unbroken), makes each row as tall as
 * its tallest cell (a cell spanning rows stretches the last of them) and places rows from a given
 * one, so that a table can go on over pages. Draws its cells and, if set, its border.
 */
public class TableRenderer extends AbstractRenderer {
    private CellRenderer[] cells;
    private int[] rows;
    private int[] columns;
    private int rowCount;
    private float[] minWidths;
    private float[] maxWidths;
    private float[] columnWidths;
    private float[] rowHeights;
    private float width;
    private final List<CellRenderer> placed = new ArrayList<>();

    public TableRenderer(Table modelElement) {
        super(modelElement);
    }

    @Override
    public IRenderer getNextRenderer() {
        return new TableRenderer((Table) modelElement);
    }

    /** Gets a table of the document ready for layout, its text in the font. */
    public void prepare(PdfFont font) {
        prepare(new TextStyle(font.getBaseFont(), Color.BLACK, null));
    }

    void prepare(TextStyle style) {
        Table table = (Table) modelElement;
        int columnCount = table.getNumberOfColumns();
        List<Cell> list = table.getCells();
        cells = new CellRenderer[list.size()];
        rows = new int[list.size()];
        columns = new int[list.size()];
        rowCount = 0;
        int[] freeFromRow = new int[columnCount];
        int row = 0;
        int column = 0;
        for (int i = 0; i < cells.length; i++) {
            Cell cell = list.get(i);
            int span = colspan(i);
            while (true) {
                if (column + span > columnCount) {
                    row++;
                    column = 0;
                } else if (isFree(freeFromRow, row, column, span)) {
                    break;
                } else {
                    column++;
                }
            }
            rows[i] = row;
            columns[i] = column;
            for (int k = column; k < column + span; k++) {
                freeFromRow[k] = row + cell.getRowspan();
            }
            column += span;
            rowCount = Math.max(rowCount, row + cell.getRowspan());
            cells[i] = cell.getRenderer();
            cells[i].prepare(style);
        }

        minWidths = new float[columnCount];
        maxWidths = new float[columnCount];
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < cells.length; i++) {
                if ((colspan(i) == 1) == (pass == 0)) {
                    float[] range = cells[i].widthRange();
                    widen(minWidths, columns[i], colspan(i), range[0]);
                    widen(maxWidths, columns[i], colspan(i), range[1]);
                }
            }
        }
        for (int k = 0; k < columnCount; k++) {
            maxWidths[k] = Math.max(maxWidths[k], minWidths[k]);
        }
    }

    private int colspan(int i) {
        return Math.min(((Table) modelElement).getCells().get(i).getColspan(),
                ((Table) modelElement).getNumberOfColumns());
    }

    private int rowspan(int i) {
        return ((Table) modelElement).getCells().get(i).getRowspan();
    }

    private static boolean isFree(int[] freeFromRow, int row, int column, int span) {
        for (int k = column; k < column + span; k++) {
            if (freeFromRow[k] > row) {
                return false;
            }
        }
        return true;
    }

    /** Widens the spanned columns evenly until together they are at least the width. */
    private static void widen(float[] widths, int column, int span, float width) {
        float sum = sum(widths, column, column + span);
        if (width > sum) {
            for (int k = column; k < column + span; k++) {
                widths[k] += (width - sum) / span;
            }
        }
    }

    private static float sum(float[] values, int from, int to) {
        float sum = 0;
        for (int k = from; k < to; k++) {
            sum += values[k];
        }
        return sum;
    }

    /** {narrowest, widest} the table can be. */
    float[] widthRange() {
        return new float[]{sum(minWidths, 0, minWidths.length), sum(maxWidths, 0, maxWidths.length)};
    }

    /** Sizes columns and rows for the available width and returns the table's height. */
    public float layout(float available) {
        int columnCount = minWidths.length;
        float sumMin = sum(minWidths, 0, columnCount);
        float sumMax = sum(maxWidths, 0, columnCount);
        width = ((Table) modelElement).isAllAvailableWidth() ? available : Math.min(available, sumMax);
        columnWidths = new float[columnCount];
        for (int k = 0; k < columnCount; k++) {
            if (sumMax <= width) {
                columnWidths[k] = sumMax > 0 ? maxWidths[k] * width / sumMax : width / columnCount;
            } else if (sumMin < width) {
                columnWidths[k] = minWidths[k]
                        + (width - sumMin) * (maxWidths[k] - minWidths[k]) / (sumMax - sumMin);
            } else {
                columnWidths[k] = minWidths[k] * width / sumMin;
            }
        }

        rowHeights = new float[rowCount];
        float[] cellHeights = new float[cells.length];
        for (int i = 0; i < cells.length; i++) {
            cellHeights[i] = cells[i].layout(sum(columnWidths, columns[i], columns[i] + colspan(i)));
            if (rowspan(i) == 1) {
                rowHeights[rows[i]] = Math.max(rowHeights[rows[i]], cellHeights[i]);
            }
        }
        for (int i = 0; i < cells.length; i++) {
            float spanned = rowsHeight(rows[i], rows[i] + rowspan(i));
            if (cellHeights[i] > spanned) {
                rowHeights[rows[i] + rowspan(i) - 1] += cellHeights[i] - spanned;
            }
        }
        return rowsHeight(0, rowCount);
    }

    public int getRowCount() {
        return rowCount;
    }

    public float rowsHeight(int fromRow, int toRow) {
        return sum(rowHeights, fromRow, toRow);
    }

    /** The end of the rows from fromRow that cells spanning rows tie together: a page break may follow it. */
    public int groupEnd(int fromRow) {
        int end = fromRow + 1;
        for (boolean grown = true; grown; ) {
            grown = false;
            for (int i = 0; i < cells.length; i++) {
                if (rows[i] >= fromRow && rows[i] < end && rows[i] + rowspan(i) > end) {
                    end = rows[i] + rowspan(i);
                    grown = true;
                }
            }
        }
        return end;
    }

    /** Places rows fromRow to toRow (exclusive) with their top at top, in the available width. */
    public void place(int pageNumber, float left, float top, float available, int fromRow, int toRow) {
        if (((Table) modelElement).getHorizontalAlignment() == HorizontalAlignment.RIGHT) {
            left += available - width;
        }
        float height = rowsHeight(fromRow, toRow);
        occupiedArea = new LayoutArea(pageNumber, new Rectangle(left, top - height, width, height));
        placed.clear();
        for (int i = 0; i < cells.length; i++) {
            if (rows[i] >= fromRow && rows[i] < toRow) {
                cells[i].place(pageNumber,
                        left + sum(columnWidths, 0, columns[i]),
                        top - rowsHeight(fromRow, rows[i]),
                        sum(columnWidths, columns[i], columns[i] + colspan(i)),
                        rowsHeight(rows[i], rows[i] + rowspan(i)));
                placed.add(cells[i]);
            }
        }
    }

    @Override
    public void drawChildren(DrawContext drawContext) {
        for (CellRenderer cell : placed) {
            cell.draw(drawContext);
        }
    }

    @Override
    public void drawBorders(DrawContext drawContext) {
        Table table = (Table) modelElement;
        if (table.getBorder() != null) {
            table.getBorder().draw(drawContext.getCanvas(), occupiedArea.getBBox());
        }
    }
}
