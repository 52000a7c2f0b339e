package com.dratavan.cutesound.user.adapter;

/**
 * Cars on a personal homepage; the listener opens the decoration store.
 */
public class PersonalHomepageCarListAdapter {

    public interface CarItemListener {
        void openDecorationStore();
    }
}
