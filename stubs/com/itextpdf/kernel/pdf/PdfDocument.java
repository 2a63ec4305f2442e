package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for iText 7's PdfDocument (com.itextpdf:kernel, AGPL, not used here): an OpenPDF
 * document written to the PdfWriter's stream. OpenPDF writes each page out when the next one is
 * started, so only the page being written (the last one added) can be drawn on; END_PAGE handlers
 * are called from OpenPDF's end-of-page event, while that page is still open.
 */
public class PdfDocument {
    private final Document document = new Document();
    private final com.lowagie.text.pdf.PdfWriter writer;
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();
    private Rectangle pageSize = PageSize.A4;
    private PdfPage page;
    private int pageNumber;

    public PdfDocument(PdfWriter writer) {
        try {
            this.writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.getOutputStream());
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
        this.writer.setPageEvent(new PdfPageEventHelper() {
            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter openPdfWriter, Document openPdfDocument) {
                for (IEventHandler handler : handlers.getOrDefault(PdfDocumentEvent.END_PAGE, List.of())) {
                    handler.handleEvent(new PdfDocumentEvent(PdfDocument.this, page));
                }
            }
        });
    }

    /** Size of the pages added from now on. */
    public void setDefaultPageSize(PageSize pageSize) {
        this.pageSize = pageSize;
        document.setPageSize(new com.lowagie.text.Rectangle(pageSize.getWidth(), pageSize.getHeight()));
    }

    public Rectangle getDefaultPageSize() {
        return pageSize;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        handlers.computeIfAbsent(type, t -> new ArrayList<>()).add(handler);
    }

    /** Finishes the current page, if any, and starts a new one of the default size. */
    public PdfPage addNewPage() {
        if (document.isOpen()) {
            document.newPage();
        } else {
            document.open();
        }
        // a page is kept even when nothing but the END_PAGE handlers draws on it
        writer.setPageEmpty(false);
        pageNumber++;
        page = new PdfPage(writer, pageSize);
        return page;
    }

    public int getNumberOfPages() {
        return pageNumber;
    }

    public PdfPage getPage(int pageNumber) {
        if (pageNumber != this.pageNumber) {
            throw new IllegalStateException("page " + pageNumber + " is already written out");
        }
        return page;
    }

    /** Finishes the last page (a document has at least one) and closes the writer and its stream. */
    public void close() {
        if (!document.isOpen()) {
            addNewPage();
        }
        document.close();
    }
}
