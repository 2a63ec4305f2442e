package com.itextpdf.kernel.colors;

import java.awt.Color;

/**
 * Stand-in for iText 7's DeviceRgb (com.itextpdf:kernel, AGPL, not used here): an RGB colour, held
 * as the java.awt.Color that OpenPDF draws with.
 */
public class DeviceRgb {
    private final Color color;

    public DeviceRgb(int red, int green, int blue) {
        color = new Color(red, green, blue);
    }

    public Color getColor() {
        return color;
    }
}
