/*
 * Serializable holder for a single rule URL, with Lombok accessors.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UrlInfo implements Serializable {

    private String ruleUrl;
}
