package com.dratavan.cutesound.family.event;

/**
 * Asks the family account pages to load their records again.
 */
public class RefreshFamilyAccountEvent {
}
