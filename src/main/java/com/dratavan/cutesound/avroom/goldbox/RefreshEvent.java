/*
 * An empty signal for the RxBus; BoxRankingFragment and PrizeRecordFragment reload their first
 * page when one arrives.
 */
package com.dratavan.cutesound.avroom.goldbox;

/**
 * 刷新消息
 */
public class RefreshEvent {
    public RefreshEvent() {
    }
}
