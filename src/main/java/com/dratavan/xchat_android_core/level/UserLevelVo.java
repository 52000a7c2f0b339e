/*
 * Level data for a user, with accessors generated by Lombok. toMapForPublicChatHall copies only
 * the two level numbers and their icon URLs into a map, leaving out the large icons, the
 * experience URL and the car effect.
 */
package com.dratavan.xchat_android_core.level;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 用户等级: 魅力与财富等级和它们的图标
 */
@Data
public class UserLevelVo implements Serializable {
    private int charmLevelSeq;
    private int wealthLevelSeq;
    private String charmUrl;
    private String wealthUrl;
    private String charmLarge;
    private String weathLarge;
    private String experUrl;
    /** 财富等级的座驾特效 */
    private String wealthVggCar;

    public Map<String, Object> toMapForPublicChatHall(Map<String, Object> map) {
        // A null map gets a fresh HashMap. Otherwise the caller's map is filled and returned, and
        // existing keys with these names are overwritten.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("charmLevelSeq", charmLevelSeq);
        map.put("wealthLevelSeq", wealthLevelSeq);
        map.put("charmUrl", charmUrl);
        map.put("wealthUrl", wealthUrl);
        return map;
    }
}
