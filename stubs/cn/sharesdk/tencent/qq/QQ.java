// Stand-in for the unserved ShareSDK (cn.sharesdk): the name of the QQ share channel.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
