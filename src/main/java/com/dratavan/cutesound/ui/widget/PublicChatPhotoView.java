/*
 * Compound view that shows up to five circular sender avatars taken from chat room messages. init
 * inflates the layout and caches its five image views. setPhotoBeans stores the message list,
 * hides every avatar, then reveals one view per message index and loads that message's sender
 * avatar from its extension. getPhotoBeans hands back the stored list, or a new empty one when
 * nothing was set.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

import java.util.ArrayList;

public class PublicChatPhotoView extends ConstraintLayout {

    /**
     * Last list passed to setPhotoBeans; null until then.
     */
    private ArrayList<ChatRoomMessage> photoBeans;
    private CircleImageView imageView1;
    private CircleImageView imageView2;
    private CircleImageView imageView3;
    private CircleImageView imageView4;
    private CircleImageView imageView5;

    public PublicChatPhotoView(Context context) {
        super(context);
        init(context);
    }

    public PublicChatPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublicChatPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.public_chat_photo_view, this, true);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView5 = findViewById(R.id.imageView5);
    }

    /**
     * The empty list returned here is a new object each time, so items added to it are not kept by
     * the view.
     */
    public ArrayList<ChatRoomMessage> getPhotoBeans() {
        if (photoBeans == null)
            return new ArrayList<>();

        return photoBeans;
    }

    /**
     * Hiding all five first makes a shorter list than the previous one leave no stale avatars;
     * photoBeans must be non-null because its size is read below.
     */
    public void setPhotoBeans(ArrayList<ChatRoomMessage> photoBeans) {
        this.photoBeans = photoBeans;
        imageView1.setVisibility(GONE);
        imageView2.setVisibility(GONE);
        imageView3.setVisibility(GONE);
        imageView4.setVisibility(GONE);
        imageView5.setVisibility(GONE);
        for (int i = 0; i < this.photoBeans.size(); i++) {
            ChatRoomMessage senderAvatar = this.photoBeans.get(i);
            // Index maps to view: 0 to imageView1 through 4 to imageView5. Example: seven messages
            // show the first five, and indices 5 and 6 fall to default and are skipped.
            switch (i) {
                case 0:
                    imageView1.setVisibility(VISIBLE);
                    ImageLoadUtils.loadAvatar(imageView1, senderAvatar.getChatRoomMessageExtension().getSenderAvatar());
                    break;
                case 1:
                    imageView2.setVisibility(VISIBLE);
                    ImageLoadUtils.loadAvatar(imageView2, senderAvatar.getChatRoomMessageExtension().getSenderAvatar());
                    break;
                case 2:
                    imageView3.setVisibility(VISIBLE);
                    ImageLoadUtils.loadAvatar(imageView3, senderAvatar.getChatRoomMessageExtension().getSenderAvatar());
                    break;
                case 3:
                    imageView4.setVisibility(VISIBLE);
                    ImageLoadUtils.loadAvatar(imageView4, senderAvatar.getChatRoomMessageExtension().getSenderAvatar());
                    break;
                case 4:
                    imageView5.setVisibility(VISIBLE);
                    ImageLoadUtils.loadAvatar(imageView5, senderAvatar.getChatRoomMessageExtension().getSenderAvatar());
                    break;
                default:
                    break;
            }

        }
    }
}
