package com.dratavan.cutesound.avroom.gift;

/**
 * The listener MessageView keeps for the gift dialog's buttons.
 */
public interface SendGiftListener {
}
