/*
 * A single callback for "open again", passed from DiamondBoxAnimalDialog on to
 * DiamondBoxResultDialog.
 */
package com.dratavan.cutesound.avroom.diamondbox;

/**
 * 结果页上的"再开一次"
 */
public interface OpenAgainCallback {
    void onOpenAgain();
}
