package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 * Part of the stand-in for iText 7's layout (com.itextpdf:layout, AGPL, not used here): font,
 * colour and alignment of text, handed down from the document through cells to paragraphs.
 */
final class TextStyle {
    static final float FONT_SIZE = 12;

    final BaseFont font;
    final Color color;
    final TextAlignment alignment;

    TextStyle(BaseFont font, Color color, TextAlignment alignment) {
        this.font = font;
        this.color = color;
        this.alignment = alignment;
    }

    /** This style with what an element sets (null: not set) put over it. */
    TextStyle with(DeviceRgb color, TextAlignment alignment) {
        return new TextStyle(font, color != null ? color.getColor() : this.color,
                alignment != null ? alignment : this.alignment);
    }

    float width(String text) {
        return font.getWidthPoint(text, FONT_SIZE);
    }

    float ascent() {
        return font.getFontDescriptor(BaseFont.ASCENT, FONT_SIZE);
    }

    float lineHeight() {
        return ascent() - font.getFontDescriptor(BaseFont.DESCENT, FONT_SIZE);
    }
}
