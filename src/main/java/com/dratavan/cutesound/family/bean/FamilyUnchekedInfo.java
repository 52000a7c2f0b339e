/*
 * Lombok @Data bean pairing a family's name, comment and icon with separate int audit statuses for
 * name and comment.
 */
package com.dratavan.cutesound.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyUnchekedInfo implements Serializable {
    private String name;
    private String comment;
    private String icon;
    private int nameAuditStatus;
    private int commentAuditStatus;
}
