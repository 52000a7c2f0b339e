/*
 * Three public ranking lists with no @Data on the outer class, so code reads the fields directly;
 * only the nested Ranking gets Lombok accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页榜单跑马灯: 明星榜, 富豪榜, 房间榜的前几名
 */
public class RankingInfo implements Serializable {
    public List<Ranking> starList;
    public List<Ranking> nobleList;
    public List<Ranking> roomList;

    @Data
    public static class Ranking implements Serializable {
        private String avatar;
    }
}
