package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.pdf.PdfContentByte;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for iText 7's layout (com.itextpdf:layout, AGPL, not used here): a
 * paragraph's text broken into lines: at spaces where a line would get too wide, inside a word
 * only where the word alone is too wide, and at every line feed.
 */
final class TextBlock {
    private final String text;
    private final TextStyle style;
    private final List<String> lines = new ArrayList<>();

    TextBlock(String text, TextStyle style) {
        this.text = text;
        this.style = style;
    }

    /** {widest word, widest line as written}. */
    float[] widthRange() {
        float min = 0;
        float max = 0;
        for (String line : text.split("\n")) {
            max = Math.max(max, style.width(line));
            for (String word : line.split(" ")) {
                min = Math.max(min, style.width(word));
            }
        }
        return new float[]{min, max};
    }

    /** Breaks the text into lines of at most the width and returns their height. */
    float layout(float width) {
        lines.clear();
        for (String written : text.split("\n", -1)) {
            String line = "";
            for (String word : written.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (style.width(longer) <= width) {
                    line = longer;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.add(line);
                }
                line = word;
                while (line.length() > 1 && style.width(line) > width) {
                    int end = line.length() - 1;
                    while (end > 1 && style.width(line.substring(0, end)) > width) {
                        end--;
                    }
                    lines.add(line.substring(0, end));
                    line = line.substring(end);
                }
            }
            lines.add(line);
        }
        return lines.size() * style.lineHeight();
    }

    void draw(PdfCanvas canvas, float left, float top, float width) {
        PdfContentByte content = canvas.getContent();
        content.saveState();
        content.setColorFill(style.color);
        content.beginText();
        content.setFontAndSize(style.font, TextStyle.FONT_SIZE);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float x = style.alignment == TextAlignment.RIGHT ? left + width - style.width(line) : left;
            content.setTextMatrix(x, top - i * style.lineHeight() - style.ascent());
            content.showText(line);
        }
        content.endText();
        content.restoreState();
    }
}
