package com.dratavan.xchat_android_core.auth.event;

/**
 * Another account signed in.
 */
public class LoginEvent {
}
