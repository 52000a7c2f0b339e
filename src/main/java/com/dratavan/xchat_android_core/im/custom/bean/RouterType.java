package com.dratavan.xchat_android_core.im.custom.bean;

/**
 * 路由类型
 */
public class RouterType {
    /**
     * Route targets are identified by number. The values are not contiguous: 19, 22 and 26–30 have
     * no constant, so don't treat the range as dense when mapping or indexing.
     */
    public static final int ROOM = 1;//房间
    public static final int H5 = 2;//h5
    public static final int WALLET = 3;//钱包
    public static final int RED = 4;//红包
    public static final int RECHARGE = 5;//充值
    public static final int PERSON = 6;//个人主页
    public static final int CAR = 7;//座骤
    public static final int DECORATION = 8;//装扮
    public static final int SYS_MSG = 9;//系统消息
    public static final int FAMILY = 10;//家族主页
    public static final int TEAM = 11;//团队(联盟和公会)
    public static final int BG = 12;//背包
    public static final int NEW_USER = 13;//新人
    public static final int INVITATION = 14;//房间外邀请上麦

    public static final int PUBLIC_CHAT_HALL = 15;//公聊大厅的房间点击标题房间
    public static final int BINDING_ALI_PAY_ACCOUNT = 16;//绑定支付宝账号
    public static final int BINDING_PHONE = 17;//跟换绑定手机
    public static final int SETTING_PAY_PWD = 18;//修改支付和登录密码
    public static final int MY_RECOMMEND = 20;//我的邀请
    public static final int BOX = 21;//开宝箱
    public static final int VOICE_IN_APP = 23;//应用内的语音房

    public static final int VOICE = 24;//语音房
    public static final int TOPIC = 25;//话题

    public static final int EDIT_INFO = 31;//编辑个人信息页
    public static final int JUMP_HOME = 32;//跳首页
    public static final int JUMP_DYNAMIC = 33;//跳动态界面
    public static final int JUMP_MESSAGE = 34;//跳消息界面
    public static final int JUMP_OPEN_INGOT = 35;//跳开元宝界面
}
