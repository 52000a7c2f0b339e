/*
 * Shortens nicknames for display; a null nickname becomes an empty string.
 */
package com.dratavan.cutesound.utils;

/**
 * 昵称显示: 超过 6 个字的截成 6 个字加 "..."
 */
public class NickUtil {
    public static String formatNick(String nick) {
        if (nick == null) {
            return "";
        }
        // Counts UTF-16 chars: "abcdefg" becomes "abcdef...", while a six-char nick stays as it
        // is.
        return nick.length() > 6 ? nick.substring(0, 6) + "..." : nick;
    }
}
