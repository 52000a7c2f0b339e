package com.dratavan.xchat_android_core.decoration.car.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 座驾
 */
@Data
public class CarInfo implements Serializable {
    private String name;

    public Map<String, Object> toMap(Map<String, Object> map, CarInfo carInfo) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("carName", carInfo.getName());
        return map;
    }
}
