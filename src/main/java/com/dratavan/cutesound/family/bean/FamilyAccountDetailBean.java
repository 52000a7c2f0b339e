/*
 * Lombok @Data supplies the accessors. totalValue and each record's value are longs, while
 * createTime stays a plain string as received.
 */
package com.dratavan.cutesound.family.bean;

import java.util.List;

import lombok.Data;

/**
 * One room's income records over a range.
 */
@Data
public class FamilyAccountDetailBean {

    private long totalValue;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String nick;
        private int serialType;
        private long value;
        private String createTime;
    }
}
