// Stand-in for the unserved ShareSDK (cn.sharesdk): the name of the QZone share channel.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
