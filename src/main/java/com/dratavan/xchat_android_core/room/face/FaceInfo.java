package com.dratavan.xchat_android_core.room.face;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A face of the room's face panel: its images, one per result index.
 */
@Data
public class FaceInfo implements Serializable {
    private int id;
    private List<String> images;

    public String getFacePath(int index) {
        return images == null || index < 0 || index >= images.size() ? null : images.get(index);
    }
}
