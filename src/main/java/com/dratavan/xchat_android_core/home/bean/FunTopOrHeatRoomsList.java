/*
 * Holds two room collections for one response and can be serialised: regionARooms maps string keys
 * to rooms and regionBRooms keeps rooms in order.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FunTopOrHeatRoomsList implements Serializable {

    private Map<String, FunRoomInfo> regionARooms;

    private List<FunRoomInfo> regionBRooms;

    public Map<String, FunRoomInfo> getRegionARooms() {
        return regionARooms;
    }

    public void setRegionARooms(Map<String, FunRoomInfo> regionARooms) {
        this.regionARooms = regionARooms;
    }

    /**
     * The heat-room accessors read and write regionBRooms. No accessor uses the regionB name.
     */
    public List<FunRoomInfo> getHeatRooms() {
        return regionBRooms;
    }

    public void setHeatRooms(List<FunRoomInfo> regionBRooms) {
        this.regionBRooms = regionBRooms;
    }
}
