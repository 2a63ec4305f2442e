package com.itextpdf.layout.property;

/**
 * Stand-in for iText 7's HorizontalAlignment (com.itextpdf:layout, AGPL, not used here): where a
 * table narrower than its space sits.
 */
public enum HorizontalAlignment {
    LEFT, RIGHT
}
