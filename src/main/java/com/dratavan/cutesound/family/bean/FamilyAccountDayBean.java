/*
 * Lombok @Data bean for one day's account row, with a room's total and numbering fields. Every
 * field keeps its Java default until set.
 */
package com.dratavan.cutesound.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyAccountDayBean implements Serializable {
    private boolean hasPrettyErbanNo;
    private long totalValue;
    private long erbanNo;
    private int isPermitRoom;
    private long roomUid;
}
