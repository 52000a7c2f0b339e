package com.dratavan.xchat_android_core.home;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonActyModel implements Serializable {
}
