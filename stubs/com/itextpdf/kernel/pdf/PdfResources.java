package com.itextpdf.kernel.pdf;

/**
 * Stand-in for iText 7's PdfResources (com.itextpdf:kernel, AGPL, not used here): a page's resource
 * dictionary. OpenPDF's writer adds the fonts and images a page uses to it by itself, so this
 * holds nothing.
 */
public class PdfResources {
}
