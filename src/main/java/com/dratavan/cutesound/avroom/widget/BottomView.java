/*
 * Horizontal bar of text buttons. Each click is forwarded to BottomViewListener. The mic button
 * and the listen button keep their open or enabled state in fields, and every setter redraws both
 * buttons through refresh.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * 房间底栏: 开闭麦, 收听开关, 输入框, 表情, 消息, 礼物, 更多; 点击交给 BottomViewListener
 */
public class BottomView extends LinearLayout {
    private TextView micButton;
    private TextView remoteMuteButton;
    private BottomViewListener bottomViewListener;
    private boolean micOpen;
    private boolean micEnable;
    /**
     * Starts true, so the listen button is drawn open until setRemoteMuteOpen says otherwise,
     * while the mic starts closed and disabled.
     */
    private boolean remoteMuteOpen = true;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The lambdas read bottomViewListener only when clicked, so the listener can be set after
        // construction; clicks before that are ignored in addButton.
        micButton = addButton(R.string.room_bottom_mic, () -> bottomViewListener.onMicBtnClick());
        remoteMuteButton = addButton(R.string.room_bottom_remote_mute, () -> bottomViewListener.onRemoteMuteBtnClick());
        TextView input = addButton(R.string.room_input_hint, () -> bottomViewListener.onInputBtnClick());
        // Width 0 with weight 1 makes the input button take all the width the other buttons leave.
        input.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton(R.string.room_bottom_face, () -> bottomViewListener.onFaceBtnClick());
        addButton(R.string.room_bottom_msg, () -> bottomViewListener.onMsgBtnClick());
        addButton(R.string.room_bottom_gift, () -> bottomViewListener.onGiftBtnClick());
        addButton(R.string.room_bottom_more, () -> bottomViewListener.onMoreBtnClick());
        // The mic button stays hidden until showMicButton is called; refresh draws the starting
        // state, which is grey and at 0.4 alpha.
        hideMicButton();
        refresh();
    }

    /**
     * Appends a white text button with the given string resource and returns it, so the caller can
     * keep or adjust it.
     */
    private TextView addButton(int text, Runnable click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(16, 12, 16, 12);
        // Guard for a click that comes before setBottomViewListener or after the listener has been
        // set to null.
        button.setOnClickListener(v -> {
            if (bottomViewListener != null) {
                click.run();
            }
        });
        addView(button);
        return button;
    }

    public void setBottomViewListener(BottomViewListener bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    /**
     * Each setter stores its flag and redraws at once, so they can be called in any order.
     */
    public void setMicBtnOpen(boolean open) {
        micOpen = open;
        refresh();
    }

    public void setMicBtnEnable(boolean enable) {
        micEnable = enable;
        refresh();
    }

    public void setRemoteMuteOpen(boolean open) {
        remoteMuteOpen = open;
        refresh();
    }

    public void showMicButton() {
        micButton.setVisibility(VISIBLE);
    }

    public void hideMicButton() {
        micButton.setVisibility(GONE);
    }

    /** 按记下的状态重画麦克风与收听按钮: 打开为绿, 关闭为灰, 不可用时半透明 */
    public void refresh() {
        // Enabled and alpha follow micEnable, while colour and selected follow micOpen, so a
        // disabled open mic is drawn green at 0.4 alpha.
        micButton.setEnabled(micEnable);
        micButton.setSelected(micOpen);
        micButton.setAlpha(micEnable ? 1f : 0.4f);
        micButton.setBackgroundColor(micOpen ? 0xFF2EBF6E : 0xFF8C8C8C);
        remoteMuteButton.setSelected(remoteMuteOpen);
        remoteMuteButton.setBackgroundColor(remoteMuteOpen ? 0xFF2EBF6E : 0xFF8C8C8C);
    }

    public interface BottomViewListener {
        void onMicBtnClick();

        void onRemoteMuteBtnClick();

        void onInputBtnClick();

        void onFaceBtnClick();

        void onMsgBtnClick();

        void onGiftBtnClick();

        void onMoreBtnClick();
    }
}
