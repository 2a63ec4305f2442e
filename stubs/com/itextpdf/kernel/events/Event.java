package com.itextpdf.kernel.events;

/**
 * Stand-in for iText 7's Event (com.itextpdf:kernel, AGPL, not used here): an event of a named
 * type, handed to the IEventHandlers registered for that type.
 */
public class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
