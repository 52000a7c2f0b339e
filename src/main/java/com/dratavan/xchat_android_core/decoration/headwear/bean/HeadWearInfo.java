/*
 * Headwear item with Lombok accessors and a helper that adds its picture to a map.
 */
package com.dratavan.xchat_android_core.decoration.headwear.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 头饰; status 1 为佩戴中
 */
@Data
public class HeadWearInfo implements Serializable {
    private int status;
    private String pic;
    private String headwearName;
    private int expireDays;

    /**
     * Fills the given map, or a new one when it is null, and returns it.
     */
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("headwearUrl", pic);
        return map;
    }
}
