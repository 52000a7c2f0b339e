package com.dratavan.xchat_android_core.room.face;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One sent face: its id, who sent it and the result images it stopped on (for game faces).
 */
@Data
public class FaceReceiveInfo implements Serializable {
    private String nick;
    private int faceId;
    private List<Integer> resultIndexes;
}
