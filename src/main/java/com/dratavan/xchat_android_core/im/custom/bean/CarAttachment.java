/*
 * Custom attachment with three public fields that callers set directly; it overrides no parse or
 * pack step.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class CarAttachment extends CustomAttachment {
    /** 座驾特效 */
    public String effect;
    public long uid;
    public String nick;


    public CarAttachment(int first, int second) {
        super(first, second);
    }
}
