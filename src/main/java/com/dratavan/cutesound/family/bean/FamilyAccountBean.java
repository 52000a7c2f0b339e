/*
 * Lombok @Data adds getters, setters, equals, hashCode and toString. The overall total is a long
 * while each ListBean total is an int, and list is null until set.
 */
package com.dratavan.cutesound.family.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FamilyAccountBean implements Serializable {
    private long totalValue;
    private List<ListBean> list;
    @Data
    public static class ListBean implements Serializable {
        private int totalValue;
        private int serialCount;
        private String dateStr;
    }
}
