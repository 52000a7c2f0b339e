package com.dratavan.cutesound.family;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.family.bean.FamilyAccountBean;
import com.dratavan.cutesound.family.bean.FamilyAccountDetailBean;
import com.dratavan.cutesound.family.bean.FamilyUnchekedInfo;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.AppServer;

import static com.dratavan.cutesound.family.FamilyTesting.call;
import static com.dratavan.cutesound.family.FamilyTesting.enterFamily;
import static com.dratavan.cutesound.family.FamilyTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the family jobs rest on, through FamilyModel and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRulesTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void joiningAFamilyThatVerifiesWaitsForApproval() {
        signIn("xiaoyu", 10087);
        assertTrue(call(FamilyModel.getInstance().getApplyPermission()).getData());
        assertTrue(call(FamilyModel.getInstance().applyToFamily("你好", 1003)).isSuccess());
        assertEquals(0, call(FamilyModel.getInstance().getAllMembers(1003, "小鱼")).getData().size());
        assertEquals("您已提交过申请", call(FamilyModel.getInstance().applyToFamily("你好", 1003)).getMessage());
    }

    @Test
    public void onlyTheLeaderAndManagersManage() {
        signIn("ajie", 10088);
        assertEquals("只有族长可以设置管理员", call(FamilyModel.getInstance().setMemberManager(3, 1)).getMessage());
        assertEquals("没有权限", call(FamilyModel.getInstance().kickMember(10086)).getMessage());
        signIn("mengxi", 10086);
        assertEquals("族长不能退出家族", call(FamilyModel.getInstance().quitFamily()).getMessage());
        signIn("xiaoyu", 10087);
        assertEquals("没有权限", call(FamilyModel.getInstance().publishNotice(1001, "公告")).getMessage());
    }

    @Test
    public void goldBeyondTheBalanceIsRefusedAndCheckInIsOncePerDay() throws Exception {
        signIn("ajie", 10088);
        long gold = server.user(10088).get("goldNum").getAsLong();
        ServiceResult<?> refused = call(FamilyModel.getInstance().dedicate((int) gold + 1));
        assertEquals(2103, refused.getCode());
        assertEquals(gold, server.user(10088).get("goldNum").getAsLong());

        assertTrue(call(new FamilyHomeViewModel().getCheckInInfo()).isSuccess());
        assertEquals("今日已签到", call(new FamilyHomeViewModel().getCheckInInfo()).getMessage());
    }

    @Test
    public void aChangeUnderReviewShowsAndBlocksAnotherOfItsKind() {
        signIn("mengxi", 10086);
        assertTrue(call(FamilyModel.getInstance().applyUncheckedInfo("月光湾", 1003, 2, "月亮湾")).isSuccess());
        FamilyUnchekedInfo info = call(FamilyModel.getInstance().getUncheckedAuditInfo(1003)).getData();
        assertEquals("月光湾", info.getName());
        assertEquals(1, info.getNameAuditStatus());
        assertEquals(2, info.getCommentAuditStatus());
        assertFalse(call(FamilyModel.getInstance().applyUncheckedInfo("月光湾2", 1003, 2, "月亮湾")).isSuccess());
    }

    @Test
    public void incomeRangeIsReadEitherWayRoundAndPaged() {
        enterFamily("mengxi", 10086);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String from = format.format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        String to = format.format(new Date());
        String ticket = AuthModel.get().getTicket();
        FamilyAccountBean forward = call(FamilyModel.getInstance().getDailyAccount(from, to, 1001, ticket, 1, 50)).getData();
        FamilyAccountBean backward = call(FamilyModel.getInstance().getDailyAccount(to, from, 1001, ticket, 1, 50)).getData();
        assertEquals(forward.getTotalValue(), backward.getTotalValue());
        assertEquals(2, call(FamilyModel.getInstance().getDailyAccount(to, from, 1001, ticket, 1, 2)).getData().getList().size());

        FamilyAccountDetailBean redPackets = call(FamilyModel.getInstance().getRoomAccount(to, from, 1001, ticket, 1, 50,
                10086, 10086, 2)).getData();
        for (FamilyAccountDetailBean.ListBean record : redPackets.getList()) {
            assertEquals(2, record.getSerialType());
        }
        assertTrue(redPackets.getTotalValue() < forward.getTotalValue());
    }
}
