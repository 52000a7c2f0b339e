/*
 * Event holding one status; setStatus returns this, so new CertificationResultEvent().setStatus(2)
 * works in one expression.
 */
package com.dratavan.xchat_android_core.certification.event;

/**
 * 实名认证结果: 2 通过, 1 不通过, -1 未认证, -3 其他
 */
public class CertificationResultEvent {
    private int status;

    public int getStatus() {
        return status;
    }

    public CertificationResultEvent setStatus(int status) {
        this.status = status;
        return this;
    }
}
