package com.dratavan.cutesound.ingot.bean;

import lombok.Data;

/**
 * 规则: key 取规则内容, desc 是规则的说明
 */
@Data
public class RuleBean {
    private String key;
    private String desc;
}
