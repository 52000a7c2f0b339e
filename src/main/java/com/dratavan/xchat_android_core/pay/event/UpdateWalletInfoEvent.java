package com.dratavan.xchat_android_core.pay.event;

/**
 * 钱包余额变了
 */
public class UpdateWalletInfoEvent {
}
