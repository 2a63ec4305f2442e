package com.itextpdf.layout.property;

/**
 * Stand-in for iText 7's TextAlignment (com.itextpdf:layout, AGPL, not used here). Text is
 * left-aligned unless set otherwise.
 */
public enum TextAlignment {
    RIGHT
}
