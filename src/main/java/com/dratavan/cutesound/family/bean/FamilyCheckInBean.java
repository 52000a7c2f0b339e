/*
 * Lombok @Data bean holding two int counts for a check-in; both stay 0 until set.
 */
package com.dratavan.cutesound.family.bean;

import lombok.Data;

@Data
public class FamilyCheckInBean {

    private int checkinAmount;
    private int signInCount;
}
