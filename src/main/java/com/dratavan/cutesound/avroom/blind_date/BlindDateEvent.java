/*
 * Holds a list of strings through plain accessors. The list is stored as given and stays null
 * until setLoverInfoList is called.
 */
package com.dratavan.cutesound.avroom.blind_date;

import java.util.List;

/**
 * 相亲配对结果, 由房间消息转给相亲界面
 */
public class BlindDateEvent {

    private List<String> loverInfoList;

    public List<String> getLoverInfoList() {
        return loverInfoList;
    }

    public void setLoverInfoList(List<String> loverInfoList) {
        this.loverInfoList = loverInfoList;
    }
}
