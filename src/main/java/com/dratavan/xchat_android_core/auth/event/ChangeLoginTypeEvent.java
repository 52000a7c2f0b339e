/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.dratavan.xchat_android_core.auth.event;

public class ChangeLoginTypeEvent {
}
