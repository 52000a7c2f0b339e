/*
 * A response holder for a red diamond amount and a prize list. Lombok @Data gives both the outer
 * and the nested class their accessors, equals and toString.
 */
package com.dratavan.cutesound.ingot.bean;

import java.util.List;

import lombok.Data;

/**
 * 开元宝的结果: 抽中的奖品
 */
@Data
public class OpenIngotResponseBean {
    private double redDiamondNum;
    private List<PrizeItemVoListBean> prizeItemVoList;

    @Data
    public static class PrizeItemVoListBean {
        private String prizeName;
        private String prizeImgUrl;
        private int prizeType;
        private int prizeNum;
    }
}
