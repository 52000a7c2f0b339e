package com.dratavan.cutesound.avroom.fragment;

/**
 * 一个房内榜的日榜, 周榜, 总榜
 */
public interface RoomRankSubView {
}
