package com.dratavan.xchat_android_core.pay.event;

/**
 * 钱包变了: 从 PayModel.getCurrentWalletInfo() 取新的
 */
public class UpdateWalletInfoEvent {
}
