/*
 * Lombok @Data bean describing one family room, including its title, heat, pictures and owner uid.
 */
package com.dratavan.cutesound.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyRoomsBean implements Serializable {
    private String title;
    private int heat;
    private String tagPict;
    private String avatar;
    private long uid;
}
