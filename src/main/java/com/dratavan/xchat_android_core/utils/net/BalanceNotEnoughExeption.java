/*
 * Checked exception for an insufficient balance; it carries only a message.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 余额不足
 */
public class BalanceNotEnoughExeption extends Exception {
    public BalanceNotEnoughExeption(String message) {
        super(message);
    }
}
