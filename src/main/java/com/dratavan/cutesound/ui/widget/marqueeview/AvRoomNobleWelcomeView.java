/*
 * Shows a floating "member entered the room" banner: an avatar, a coloured nickname followed by
 * white text, and an SVGA animation. `setData2` reads the wealth level and default avatar from the
 * chat room message, picks a name colour and SVGA asset for that level band, and fills the text.
 * It then parses the asset and plays it. When playback finishes, the callback hides all three
 * child views again, and the next `setData2` call shows them.
 */
package com.dratavan.cutesound.ui.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_library.utils.NumberUtils;

public class AvRoomNobleWelcomeView extends RelativeLayout {
    private static final String TAG = "AvRoomNobleWelcomeView";
    private Context mContext;
    private SVGAParser svgaParser;
    private SVGAImageView mSVGAImage;
    private TextView content;
    private CircleImageView avatar;

    public AvRoomNobleWelcomeView(Context context) {
        this(context, null);
    }

    public AvRoomNobleWelcomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the banner layout into this view and looks up the animation, text and avatar
     * children it fills later.
     */
    public AvRoomNobleWelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.avroom_menber_in_room_float_layout, this);
        mSVGAImage = findViewById(R.id.enter_svga);
        content = findViewById(R.id.content);
        avatar = findViewById(R.id.img_avatar);

        svgaParser = new SVGAParser(getContext());
    }

    /**
     * Each call makes the three children visible first, because the previous animation's finish
     * callback leaves them gone.
     */
    public void setData2(ChatRoomMessage chatRoomMessage, String name) {
        mSVGAImage.setVisibility(VISIBLE);
        content.setVisibility(VISIBLE);
        avatar.setVisibility(VISIBLE);
        String url;
        // The level comes from the message through `NobleUtil` as text and is converted to an int
        // for the band checks below.
        int wealthLevelSeq = NumberUtils.toInt(NobleUtil.getLevel("wealthLevelSeq", chatRoomMessage));
        String defAvatar = NobleUtil.getLevel("defAvatar", chatRoomMessage);
        int nameColor;
        // Bands are 10 levels wide, e.g. level 37 fails `< 30` and matches `< 40`, giving
        // `enterroom_4.svga`. Level 90 and above gets the last asset, and anything below 10,
        // including negatives, gets the first.
        if (wealthLevelSeq < 10) {
            nameColor = Color.parseColor("#FF277D56");
            url = "SVGA/enterroom_1.svga";
        } else if (wealthLevelSeq < 20) {
            nameColor = Color.parseColor("#FF0D8BB5");
            url = "SVGA/enterroom_2.svga";
        } else if (wealthLevelSeq < 30) {
            nameColor = Color.parseColor("#FF3334FF");
            url = "SVGA/enterroom_3.svga";
        } else if (wealthLevelSeq < 40) {
            nameColor = Color.parseColor("#FF6201FF");
            url = "SVGA/enterroom_4.svga";
        } else if (wealthLevelSeq < 50) {
            nameColor = Color.parseColor("#FFD04A01");
            url = "SVGA/enterroom_5.svga";
        } else if (wealthLevelSeq < 60) {
            nameColor = Color.parseColor("#FFE0001F");
            url = "SVGA/enterroom_6.svga";
        } else if (wealthLevelSeq < 70) {
            nameColor = Color.parseColor("#FF4428FF");
            url = "SVGA/enterroom_7.svga";
        } else if (wealthLevelSeq < 80) {
            nameColor = Color.parseColor("#FFB718FF");
            url = "SVGA/enterroom_8.svga";
        } else if (wealthLevelSeq < 90) {
            nameColor = Color.parseColor("#FFEF367C");
            url = "SVGA/enterroom_9.svga";
        } else {
            nameColor = Color.parseColor("#FFEE4840");
            url = "SVGA/enterroom_10.svga";
        }
        // Loads the avatar from the message's default avatar value, not from the name.
        ImageLoadUtils.loadAvatar(avatar, defAvatar);
        String nickName = name;
        // Keeps the first four characters and adds an ellipsis, e.g. "abcdef" becomes "abcd...". A
        // name of four characters or fewer is shown as is.
        if (name.length() > 4) {
            nickName = name.substring(0, 4) + "...";
        }
        // Builds one styled line: the nickname in the band colour, then the fixed suffix in white.
        MessageView.SpanBuilder ssbCount = new MessageView.SpanBuilder(content)
                .appendSpans(nickName, new Object[]{new ForegroundColorSpan(nameColor)})
                .appendSpans("进入房间", new Object[]{new ForegroundColorSpan(Color.WHITE)});

        content.setText(ssbCount.build());
        // Recreates the parser if it is missing; the constructor normally sets it.
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }

        // Parse failures are ignored, so the banner stays visible with no animation and no finish
        // callback to hide it.
        svgaParser.a(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Once parsed, the animation is set to play three times and to clear its frame
                // when it stops.
                mSVGAImage.setImageDrawable(new SVGADrawable(videoItem));
                mSVGAImage.setClearsAfterStop(true);
                mSVGAImage.setLoops(3);
                mSVGAImage.b();
            }

        });
        // The callback is replaced on every call. When the loops finish, it hides the animation,
        // text and avatar together.
        mSVGAImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                mSVGAImage.setVisibility(GONE);
                content.setVisibility(GONE);
                avatar.setVisibility(GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }
}
