package com.dratavan.cutesound.home.event;

/**
 * 动态有变化(发布, 删除), 动态列表重新加载
 */
public class NeedUpdateEvent {
}
