/*
 * A data holder for one record; Lombok @Data generates its accessors.
 */
package com.dratavan.cutesound.ingot.bean;

import lombok.Data;

/**
 * 开元宝记录
 */
@Data
public class IngotRecordResponseBean {
    private String prizeName;
    private String prizeImgUrl;
    private int prizeNum;
    private long createTime;
}
