/*
 * Common envelope for server replies: a code, a message, a payload and a timestamp, read through
 * getters.
 */
package com.dratavan.xchat_android_core.bean.response;

/**
 * 服务端统一返回结构: code 200 为成功, data 为业务数据
 */
public class ServiceResult<T> {

    public static final int SC_SUCCESS = 200;

    private int code;
    private String message;
    private T data;
    private long timestamp;

    public boolean isSuccess() {
        // Only a code of exactly 200 counts as success; data may still be null, which
        // ResultObserverTransformer treats as a failure.
        return code == SC_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads the same field as getMessage, so both return message.
     */
    public String getError() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
