/*
 * Lombok @Data bean with two longs, amount and goldNum, returned after a dedication.
 */
package com.dratavan.cutesound.family.bean;

import lombok.Data;

@Data
public class ToDedicateBean {

    private long amount;
    private long goldNum;
}
