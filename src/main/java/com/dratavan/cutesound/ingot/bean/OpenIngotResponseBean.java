package com.dratavan.cutesound.ingot.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OpenIngotResponseBean implements Serializable {
    @Data
    public static class PrizeItemVoListBean implements Serializable {
    }
}
