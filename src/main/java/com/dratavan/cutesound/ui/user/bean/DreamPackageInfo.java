/*
 * Serializable package data with Lombok accessors, plus a public isSelected flag, false by
 * default, that the list adapter reads.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DreamPackageInfo implements Serializable {

    private String id;
    private int giftId;
    private int giftNum;
    private String prodName;
    private double amount;
    private int ticketNum;

    public boolean isSelected = false;
}
