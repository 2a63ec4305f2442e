package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.renderer.DrawContext;
import com.itextpdf.layout.renderer.TableRenderer;

/**
 * Stand-in for iText 7's Document (com.itextpdf:layout, AGPL, not used here): puts tables one
 * below the other inside 36-point page margins, in the font set with setFont, starting a new page
 * where the next rows do not fit. Rows tied together by cells spanning rows stay on one page; a
 * group of rows taller than a page is put on a page of its own and runs off its bottom.
 */
public class Document {
    private static final float MARGIN = 36;

    private final PdfDocument pdfDocument;
    private PdfFont font;
    private PdfPage page;
    private DrawContext drawContext;
    /** Top of the free space on the current page. */
    private float y;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Document add(Table table) {
        float width = pdfDocument.getDefaultPageSize().getWidth() - 2 * MARGIN;
        TableRenderer renderer = table.getRenderer();
        renderer.prepare(font);
        renderer.layout(width);
        int row = 0;
        while (row < renderer.getRowCount()) {
            if (page == null) {
                newPage();
            }
            float pageTop = page.getPageSize().getHeight() - MARGIN;
            int end = row;
            while (end < renderer.getRowCount()) {
                int next = renderer.groupEnd(end);
                boolean pageEmpty = end == row && y == pageTop;
                if (y - renderer.rowsHeight(row, next) < MARGIN && !pageEmpty) {
                    break;
                }
                end = next;
            }
            if (end > row) {
                renderer.place(pdfDocument.getNumberOfPages(), MARGIN, y, width, row, end);
                renderer.draw(drawContext);
                y -= renderer.rowsHeight(row, end);
                row = end;
            }
            if (row < renderer.getRowCount()) {
                // the rest of the table goes on with the renderer its renderer hands on
                newPage();
                renderer = (TableRenderer) renderer.getNextRenderer();
                renderer.prepare(font);
                renderer.layout(width);
            }
        }
        y -= table.getMarginBottom();
        return this;
    }

    private void newPage() {
        page = pdfDocument.addNewPage();
        y = page.getPageSize().getHeight() - MARGIN;
        drawContext = new DrawContext(pdfDocument,
                new PdfCanvas(page.newContentStreamAfter(), page.getResources(), pdfDocument));
    }

    /** Finishes the last page and closes the PdfDocument, its writer and stream. */
    public void close() {
        pdfDocument.close();
    }
}
