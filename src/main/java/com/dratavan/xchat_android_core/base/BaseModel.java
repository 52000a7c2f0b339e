package com.dratavan.xchat_android_core.base;

/**
 * 业务 model 的基类
 */
public abstract class BaseModel {
}
