/*
 * Serializable bean with no fields, so Lombok @Data generates no getters or setters.
 */
package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

import lombok.Data;

@Data
public class NobleInfo implements Serializable {
}
