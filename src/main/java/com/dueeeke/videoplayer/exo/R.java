package com.dueeeke.videoplayer.exo;

public final class R {
    public static final class attr {
        public static final int enableAudioFocus = 0x7f0400f4;
        public static final int looping = 0x7f04021a;
        public static final int playerBackgroundColor = 0x7f04026a;
        public static final int screenScaleType = 0x7f0402b2;
    }

    public static final class id {
        public static final int type_16_9 = 0x7f090d8a;
        public static final int type_4_3 = 0x7f090d8b;
        public static final int type_center_crop = 0x7f090d8c;
        public static final int type_default = 0x7f090d8d;
        public static final int type_match_parent = 0x7f090d8e;
        public static final int type_original = 0x7f090d8f;
    }

    public static final class styleable {
        public static final int[] VideoView = {
                0x7f0400f4, 0x7f04021a,
                0x7f04026a, 0x7f0402b2
        };
        public static final int VideoView_enableAudioFocus = 0;
        public static final int VideoView_looping = 1;
        public static final int VideoView_playerBackgroundColor = 2;
        public static final int VideoView_screenScaleType = 3;
    }
}
