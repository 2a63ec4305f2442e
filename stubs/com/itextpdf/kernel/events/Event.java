package com.itextpdf.kernel.events;

/**
 * Stand-in for iText 7's Event (com.itextpdf:kernel, AGPL, not used here): what is handed to an
 * IEventHandler.
 */
public class Event {
}
