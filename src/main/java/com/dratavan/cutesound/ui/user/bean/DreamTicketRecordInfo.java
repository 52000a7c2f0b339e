/*
 * Serializable ticket record holding a remark, a signed double amount and a creation timestamp.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DreamTicketRecordInfo implements Serializable {

    private String remark;
    private double amount;
    private long createTime;
}
