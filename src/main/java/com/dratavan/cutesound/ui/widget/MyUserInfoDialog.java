/*
 * Shows a chat room member's profile card as a full-screen dialog opened from the room. The
 * constructor captures the member, room, mic info and mic slot position. onCreate binds the
 * layout, sizes the window, starts an async fetch of the member's room user info and reads the
 * viewer's and the member's room roles from AvRoomDataManager. When a non-null result arrives,
 * initUserInfo fills the mic controls, the profile fields and the family section. All taps go
 * through one onClick switch: mic actions go to an optional MicManageOnClickListener with the
 * stored position, and gift value clearing asks for confirmation before calling the server.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.databinding.UserCardBinding;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.adapter.FamilyAvatarAdapter;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.cutesound.utils.TextFormatUtils;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.Arrays;

/**
 * description: 房间用户个人信息dialog
 */
public class MyUserInfoDialog extends AppCompatDialog implements View.OnClickListener {
    private UserCardBinding mBinding;
    private UserInfo userInfo;

    private boolean isAttention;
    private boolean isRoomOwner = false;
    private boolean isAdmin = false;
    private boolean isTargetRoomAdmin = false;
    private boolean isTargetRoomOwner = false;
    private boolean isTargetOnMic = false;

    /**
     * Member's uid, parsed from the ChatRoomMember account string; it keys both the room info
     * fetch and the gift value clear.
     */
    private long uid;
    private ChatRoomMember chatRoomMember;
    private RoomInfo currentRoom;
    private ConfirmDialog dialogManager;
    private RoomMicInfo mRoomMicInfo;
    /**
     * Mic slot index, passed unchanged to every MicManageOnClickListener callback.
     */
    private int position;
    private FamilyAvatarAdapter familyMemberAdapter;

    /**
     * Optional; when unset, the mic buttons only dismiss the dialog.
     */
    private MicManageOnClickListener micManageOnClickListener;

    private Context context;

    private long myUid;

    public MyUserInfoDialog(Context context, int position, ChatRoomMember chatRoomMember,
                            RoomInfo currentRoom, ConfirmDialog dialogManager, RoomMicInfo roomMicInfo) {
        super(context, R.style.userinfo_dialog_black);
        this.context = context;
        uid = NumberUtils.toLong(chatRoomMember.getAccount());
        this.chatRoomMember = chatRoomMember;
        this.currentRoom = currentRoom;
        this.dialogManager = dialogManager;
        this.mRoomMicInfo = roomMicInfo;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_user_info);
        View view = findViewById(R.id.fl_content);
        // The binding is attached to the already inflated fl_content view rather than inflating a
        // new one, and setClickListener routes the layout's clicks into onClick, where a tap on
        // fl_content itself dismisses.
        mBinding = (UserCardBinding) DataBindingUtil.bind(view);
        mBinding.setClickListener(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Runs only when the window hosts a design-library bottom sheet container; -1 is
        // BottomSheetBehavior's automatic peek height, and setSkipCollapsed(false) keeps the
        // collapsed state reachable.
        FrameLayout bottomSheet = this.findViewById(android.support.design.R.id.design_bottom_sheet);
        if(bottomSheet != null){
            BottomSheetBehavior bottomSheetBehavior =  BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setSkipCollapsed(false);
            bottomSheetBehavior.setPeekHeight(-1);
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(metrics);
        // Forces the dialog window to match the parent in both directions, overriding the size
        // from the dialog style.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        myUid = AuthModel.get().getCurrentUid();
        // The profile is drawn only when this emits a non-null info; a null result leaves the card
        // as the layout's defaults.
        AvRoomModel.get().getRoomUserInfo(myUid, uid).subscribe(info -> {
            if (info != null) {
                initUserInfo(info);
            }
        });
        String id = String.valueOf(DeviceUtils.getDeviceId());
        // Role flags for the viewer (owner/admin) and for the member (admin, owner, on mic), the
        // latter looked up by the member's account string; initMicView reads the member flags.
        isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        isAdmin = AvRoomDataManager.get().isRoomAdmin();
        isTargetRoomAdmin = AvRoomDataManager.get().isRoomAdmin(chatRoomMember.getAccount());
        isTargetRoomOwner = AvRoomDataManager.get().isRoomOwner(chatRoomMember.getAccount());
        isTargetOnMic = AvRoomDataManager.get().isOnMic(chatRoomMember.getAccount());

    }

    /**
     * Implemented by the room screen to act on the mic slot; each method receives the position
     * given to the constructor.
     */
    public interface MicManageOnClickListener {
        void micSetCloseClick(int position);

        void micLockClick(int position);

        void micSetOutClick(int position);
    }

    public void setMicManageOnClickListener(MicManageOnClickListener onClickListener) {
        this.micManageOnClickListener = onClickListener;
    }

    /**
     * userInfo is stored first because all three helpers read the field rather than the argument.
     */
    private void initUserInfo(UserInfo userDetailInfo) {
        this.userInfo = userDetailInfo;
        initMicView();
        updateView();
        showFamilyInfo();
    }

    /**
     * Hides the family section when the member has no family; otherwise fills name, id, member
     * count, icon and a horizontal avatar row.
     */
    private void showFamilyInfo() {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getFamilyInfo() == null) {
            mBinding.familyLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.familyLayout.setVisibility(View.VISIBLE);
        mBinding.unionName.setText(userInfo.getFamilyInfo().getFamilyName());
        mBinding.familyIdText.setText(userInfo.getFamilyInfo().getFamilyId() + "");
        mBinding.familyMemberCountText.setText(userInfo.getFamilyInfo().getCurrentMemberCount() + "");
        ImageLoadUtils.loadImage(context, userInfo.getFamilyInfo().getIcon(), mBinding.unionAvatar);
        // The click re-fetches the current user's own info; inside the lambda, userInfo is the
        // viewer and this.userInfo is the member. Example: viewer family 10 and member family 10
        // opens MyFamilyActivity in own-family mode with null; no family or family 11 opens it
        // with the member's family info.
        mBinding.familyLayout.setOnClickListener(view -> UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe(userInfo -> {
            if (userInfo.getFamilyMember() == null) {
                MyFamilyActivity.start(context, false, this.userInfo.getFamilyInfo());
            } else if (userInfo.getFamilyMember().getFamilyId() == this.userInfo.getFamilyInfo().getFamilyId()) {
                MyFamilyActivity.start(context, true, null);
            } else {
                MyFamilyActivity.start(context, false, this.userInfo.getFamilyInfo());
            }
        }));
        familyMemberAdapter = new FamilyAvatarAdapter(R.layout.item_family_avatar_item, 7);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.familyMemberList.setLayoutManager(linearLayoutManager);
        mBinding.familyMemberList.setAdapter(familyMemberAdapter);
        mBinding.familyMemberList.setNestedScrollingEnabled(false);
        // getTop3 returns an array, wrapped with Arrays.asList to feed the adapter.
        familyMemberAdapter.setNewData(Arrays.asList(userInfo.getFamilyInfo().getTop3()));
    }

    /**
     * Mic management is shown only while the member is on a mic. The mute and lock labels and
     * their separator lines appear only when the member is a room admin or owner. Otherwise they
     * become INVISIBLE, which keeps their layout space so the remaining controls do not shift.
     */
    private void initMicView() {
        if (isTargetOnMic) {
            mBinding.micManageLayout.setVisibility(View.VISIBLE);
            if (isTargetRoomAdmin || isTargetRoomOwner) {
                mBinding.secondTagText.setVisibility(View.VISIBLE);
                mBinding.thirdTagText.setVisibility(View.VISIBLE);
                mBinding.leftLine.setVisibility(View.VISIBLE);
                mBinding.rightLine.setVisibility(View.VISIBLE);
                if (mRoomMicInfo != null) {
                    // Labels describe the action the tap would take: a muted mic shows the unmute
                    // text and a locked mic shows the unlock text; with no mic info the layout's
                    // default text stays.
                    mBinding.secondTagText.setText(mRoomMicInfo.isMicMute() ? BasicConfig.INSTANCE.getAppContext().getString(R.string.no_forbid_mic) :
                            BasicConfig.INSTANCE.getAppContext().getString(R.string.forbid_mic));
                    mBinding.thirdTagText.setText(mRoomMicInfo.isMicLock() ? "解麦" : "锁麦");
                }
                // The gift value area needs gift values enabled for the room and blind mode off.
                if (AvRoomDataManager.get().isShowGiftValue()) {
                    if (isTargetOnMic && !AvRoomDataManager.get().isOpenBlind()) {
                        mBinding.userLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mBinding.secondTagText.setVisibility(View.INVISIBLE);
                mBinding.thirdTagText.setVisibility(View.INVISIBLE);
                mBinding.leftLine.setVisibility(View.INVISIBLE);
                mBinding.rightLine.setVisibility(View.INVISIBLE);
            }
        } else {
            mBinding.micManageLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Data binding fills most fields from userInfo; the description is then post-processed by
     * TextFormatUtils.
     */
    private void updateView() {
        if (userInfo != null) {
            mBinding.setUserInfo(userInfo);
            mBinding.userDescText.setText(userInfo.getUserDesc());
            TextFormatUtils.formatText(mBinding.userDescText, 0, "~");
        }

        // Gender 1 selects the male icon and 2 the female icon; any other value leaves the icon as
        // laid out.
        if (userInfo.getGender() == 1) {
            mBinding.genderIcon.setImageResource(R.drawable.ic_male);
        } else if (userInfo.getGender() == 2) {
            mBinding.genderIcon.setImageResource(R.drawable.ic_female);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_content:
                dismiss();
                break;
            case R.id.avatar:
                // Avatar and copy taps are ignored until the async profile has loaded.
                if (userInfo == null) break;
                UserNavigator.toUserInfoPage(context, userInfo.getUid());
                break;
            // Each mic action notifies the listener, if any, and then always dismisses.
            case R.id.tv_mic_out:
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micSetOutClick(position);
                }
                dismiss();
                break;
            case R.id.tv_set_close:
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micSetCloseClick(position);
                }
                dismiss();
                break;
            case R.id.tv_set_lock:
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micLockClick(position);
                }
                dismiss();
                break;
            case R.id.tv_copy:
                if (userInfo == null) break;
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The member's number is copied as plain text; the success toast shows only when
                // the clipboard service was obtained.
                ClipData data = ClipData.newPlainText("text", userInfo.getErbanNo() + "");
                if (cmb != null) {
                    cmb.setPrimaryClip(data);
                    ToastUtils.show("复制成功!");
                }
                break;
            case R.id.ll_clear_gift:
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                // clearGiftValue runs only when the user confirms.
                confirmDialog.showOkCancelDialog("确认清除该用户礼物值？", false, () -> clearGiftValue());
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to clear the member's single-mic gift value. An error string is shown as a
     * toast and stops processing, and a null result is dropped. On success, the local room gift
     * value is updated and a room message is sent so other clients refresh, then a statistics
     * event is logged.
     */
    void clearGiftValue() {
        GiftValueModel.get().clearSingleMicValue(uid)
                .subscribe(new DontWarnObserver<RoomGiftValue>() {
                    @Override
                    public void accept(RoomGiftValue data, String error) {
                        super.accept(data, error);
                        if (error != null) {
                            ToastUtils.show(error);
                            return;
                        }
                        if (data == null) return;
                        ToastUtils.show("清除成功");
                        GiftValueMrg.get().updateRoomGiftValue(data, true);
                        GiftValueMrg.get().sendRoomGiftValueMsg(data);

                        StatisticManager.Instance().onEvent(
                                "Btn_Room_Data_CleanGift",
                                "直播间-房内资料-清除礼物值");
                    }
                });
        // Dismisses right after subscribing, without waiting for the result, so the result toasts
        // appear after the dialog has closed.
        this.dismiss();
    }

    /**
     * Removes the member from the mic: first downs the member's current mic slot through the SDK.
     * Then, if a current room is known, kicks the member through the SDK and forwards the
     * resulting chat room message to KickModel; errors are only printed. The local position
     * shadows the constructor's slot field.
     */
    private void kickDownMicCode() {
        int position = AvRoomDataManager.get().getMicPosition(NumberUtils.toLong(chatRoomMember.getAccount()));
        IMNetEaseManager.get().downMicroPhoneBySdk(position, null);
        RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
        if (room != null) {
            IMNetEaseManager.get().kickMicroPhoneBySdk(Long.valueOf(chatRoomMember.getAccount()),
                    chatRoomMember.getNick(), room.getRoomId())
                    .subscribe(chatRoomMessage -> {
                        KickModel.get().sendMessage(chatRoomMessage);
                    }, e -> e.printStackTrace());
        }
    }
}
