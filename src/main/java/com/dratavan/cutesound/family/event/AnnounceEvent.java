package com.dratavan.cutesound.family.event;

/**
 * Posted when the family announcement is published; carries the new text.
 */
public class AnnounceEvent {

    public String announcement;

    public AnnounceEvent(String announcement) {
        this.announcement = announcement;
    }
}
