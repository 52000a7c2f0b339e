package com.dratavan.cutesound.home.model;

/**
 * 明星家族列表的一项, 由条目布局绑定
 */
public class StarFamilyItem {
}
