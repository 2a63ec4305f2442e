package com.itextpdf.layout.borders;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;

/**
 * Stand-in for iText 7's Border (com.itextpdf:layout, AGPL, not used here): a solid line round a
 * cell or table. Cells get a thin black one unless it is set to NO_BORDER; tables have none.
 */
public class Border {
    public static final Border NO_BORDER = null;

    /** What a cell has until its border is set. */
    public static final Border CELL_DEFAULT = new Border(Color.BLACK, 0.5f);

    private final Color color;
    private final float width;

    private Border(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public void draw(PdfCanvas canvas, Rectangle area) {
        PdfContentByte content = canvas.getContent();
        content.saveState();
        content.setColorStroke(color);
        content.setLineWidth(width);
        content.rectangle(area.getLeft(), area.getBottom(), area.getWidth(), area.getHeight());
        content.stroke();
        content.restoreState();
    }
}
