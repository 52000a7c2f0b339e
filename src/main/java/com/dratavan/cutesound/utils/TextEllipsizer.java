package com.dratavan.cutesound.utils;

public class TextEllipsizer {

    /**
     * The text cut to maxLength characters with "..." in place of the rest; null stays null.
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
