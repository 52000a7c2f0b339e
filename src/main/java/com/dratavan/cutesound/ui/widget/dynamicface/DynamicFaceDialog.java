/*
 * A dialog of faces fetched from DynamicFaceModel, shown as 48dp images in a LinearLayout, which
 * defaults to a horizontal row. Tapping a face builds a FaceReceiveInfo with the current user's
 * nick, the face id and a random image index. That info goes into a FaceAttachment, which is sent
 * as a custom chat room message to the current room, and the dialog then closes. The face whose id
 * is DICE_FACE_ID is left out unless withDice is true.
 */
package com.dratavan.cutesound.ui.widget.dynamicface;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.marqueeview.Utils;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import java.util.Collections;
import java.util.Random;

/**
 * 麦上表情面板: 服务端给的表情, 点一个作为表情消息发到公屏; 有几张图的表情停在随机的一张;
 * 骰子只在能玩骰子时给出
 */
public class DynamicFaceDialog extends Dialog {

    /**
     * The id of the one face that is dropped from the panel when the dialog is built without dice.
     */
    private static final int DICE_FACE_ID = 17;

    private final Random random = new Random();

    public DynamicFaceDialog(Context context, boolean withDice) {
        super(context);
        LinearLayout faces = new LinearLayout(context);
        int padding = Utils.dip2px(context, 8);
        faces.setPadding(padding, padding, padding, padding);
        setContentView(faces);
        // The request starts in the constructor, and face images are added whenever the list
        // arrives, which can be after the dialog is already showing.
        DynamicFaceModel.get().getFaceInfos().subscribe(list -> {
            for (FaceInfo face : list) {
                // With withDice false, a face with id 17 is skipped and every other face is added.
                if (withDice || face.getId() != DICE_FACE_ID) {
                    add(faces, face);
                }
            }
        }, e -> ToastUtils.show(e.getMessage()));
    }

    private void add(LinearLayout faces, FaceInfo face) {
        ImageView item = new ImageView(getContext());
        int size = Utils.dip2px(getContext(), 48);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = Utils.dip2px(getContext(), 8);
        item.setLayoutParams(params);
        // The panel shows a face's first image as its preview.
        ImageLoadUtils.loadImage(getContext(), face.getFacePath(0), item);
        item.setOnClickListener(v -> {
            // send returns early when there is no current room, but dismiss still runs, so the
            // dialog closes either way.
            send(face);
            dismiss();
        });
        faces.addView(item);
    }

    private void send(FaceInfo face) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        FaceReceiveInfo info = new FaceReceiveInfo();
        // Sends an empty nick when no logged-in user is cached.
        info.setNick(UserModel.get().getCacheLoginUserInfo() == null ? "" : UserModel.get().getCacheLoginUserInfo().getNick());
        info.setFaceId(face.getId());
        // Picks one index in [0, image count): a face with 6 images yields 0 to 5. With no images,
        // Random.nextInt(0) throws IllegalArgumentException.
        info.setResultIndexes(Collections.singletonList(random.nextInt(face.getImages().size())));
        FaceAttachment attachment = new FaceAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE, CustomAttachment.CUSTOM_MSG_SUB_TYPE_FACE_SEND);
        attachment.setFaceReceiveInfos(Collections.singletonList(info));
        // The room id, as a string, addresses the chat room message.
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(roomInfo.getRoomId()), attachment), null);
    }
}
