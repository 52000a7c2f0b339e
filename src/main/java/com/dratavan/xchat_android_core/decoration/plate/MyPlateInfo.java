/*
 * Serializable record of one name plate the user holds; Lombok @Data generates its accessors.
 */
package com.dratavan.xchat_android_core.decoration.plate;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyPlateInfo implements Serializable {
    private String pic;
    private String textDesc;
    private int expireDays;
    private int status;
    private String namePlateName;
}
