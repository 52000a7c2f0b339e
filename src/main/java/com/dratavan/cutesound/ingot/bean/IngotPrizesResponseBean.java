/*
 * Lombok @Data generates the getters, setters, equals, hashCode and toString for these fields.
 */
package com.dratavan.cutesound.ingot.bean;

import lombok.Data;

/**
 * 元宝奖池里的一个奖项, prizeType 2-4 带角标
 */
@Data
public class IngotPrizesResponseBean {
    private int prizeId;
    private String prizeName;
    private String prizeImgUrl;
    private int prizeType;
}
