/*
 * Serializable holder of a single word string, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommonLanguageBean implements Serializable {
    private String word;
}
