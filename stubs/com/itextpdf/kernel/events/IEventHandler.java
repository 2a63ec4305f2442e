package com.itextpdf.kernel.events;

/**
 * Stand-in for iText 7's IEventHandler (com.itextpdf:kernel, AGPL, not used here).
 */
public interface IEventHandler {
    void handleEvent(Event event);
}
