package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.layout.property.TextAlignment;

/**
 * Stand-in for iText 7's Paragraph (com.itextpdf:layout, AGPL, not used here): text wrapped to
 * the width of its cell. Colour and alignment not set here come from the cell.
 */
public class Paragraph {
    private final String text;
    private DeviceRgb fontColor;
    private TextAlignment textAlignment;

    public Paragraph(String text) {
        this.text = text;
    }

    public Paragraph setFontColor(DeviceRgb fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public String getText() {
        return text;
    }

    public DeviceRgb getFontColor() {
        return fontColor;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }
}
