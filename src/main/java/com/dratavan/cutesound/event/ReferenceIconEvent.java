package com.dratavan.cutesound.event;

/**
 * 动态列表刷新时, 发现页的刷新图标转一圈
 */
public class ReferenceIconEvent {
}
