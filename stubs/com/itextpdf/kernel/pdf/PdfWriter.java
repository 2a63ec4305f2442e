package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/**
 * Stand-in for iText 7's PdfWriter (com.itextpdf:kernel, AGPL, not used here): the stream a
 * PdfDocument is written to. OpenPDF's own writer is opened on it by the PdfDocument.
 */
public class PdfWriter {
    private final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    OutputStream getOutputStream() {
        return out;
    }
}
