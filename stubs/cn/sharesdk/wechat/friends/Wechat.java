// Stand-in for the unserved ShareSDK (cn.sharesdk): the name of the Wechat share channel.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
