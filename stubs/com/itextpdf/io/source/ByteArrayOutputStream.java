package com.itextpdf.io.source;

/**
 * Stand-in for iText 7's ByteArrayOutputStream (com.itextpdf:io, AGPL, not used here): the
 * java.io stream under iText's name.
 */
public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
