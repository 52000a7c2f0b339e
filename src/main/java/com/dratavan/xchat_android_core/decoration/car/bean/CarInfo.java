/*
 * Shop car with prices, duration, flags and an effect, plus Lombok accessors.
 */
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
    private int carId;
    private String name;
    private long price;
    /**
     * 续费的价格
     */
    private long renewPrice;
    /**
     * 买一次的有效天数
     */
    private int days;
    /**
     * 1: 不能再买或续费, 对话框不显示按钮
     */
    private int status;
    /** 正在用的座驾 */
    private boolean using;
    /** 座驾进场特效 */
    private String effect;
    /**
     * 已拥有: 再买就是续费
     */
    private boolean owned;

    /**
     * Reads the name from the carInfo argument, not from this object, and returns the map it
     * filled. A null map gives a new HashMap, so toMap(null, car) yields a map with carName set to
     * the car's name.
     */
    public Map<String, Object> toMap(Map<String, Object> map, CarInfo carInfo) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("carName", carInfo.getName());
        return map;
    }
}
