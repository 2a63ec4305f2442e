package com.itextpdf.io.image;

/**
 * Stand-in for iText 7's ImageData (com.itextpdf:io, AGPL, not used here): a decoded image, held as
 * OpenPDF's com.lowagie.text.Image.
 */
public class ImageData {
    private final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    public com.lowagie.text.Image getImage() {
        return image;
    }
}
