package com.dratavan.cutesound.family.bean;

import lombok.Data;

/**
 * A request to join or to quit a family.
 */
@Data
public class FamilyApplyListBean {

    private int id;
    private long uid;
    private String nick;
    private String avatar;
    private String content;
}
