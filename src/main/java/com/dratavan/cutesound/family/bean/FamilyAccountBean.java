package com.dratavan.cutesound.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyAccountBean implements Serializable {
    @Data
    public static class ListBean implements Serializable {
        private int totalValue;
        private int serialCount;
        private String dateStr;
    }
}
