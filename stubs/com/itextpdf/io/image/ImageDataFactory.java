package com.itextpdf.io.image;

import com.lowagie.text.BadElementException;

import java.io.IOException;

/**
 * Stand-in for iText 7's ImageDataFactory (com.itextpdf:io, AGPL, not used here): decodes image
 * bytes (PNG, JPEG, GIF, ...) with OpenPDF.
 */
public class ImageDataFactory {
    public static ImageData create(byte[] bytes) throws IOException {
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(bytes));
        } catch (BadElementException e) {
            throw new IOException(e);
        }
    }
}
