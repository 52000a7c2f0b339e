/*
 * Converts room passwords to and from Base64 of their UTF-8 bytes.
 */
package com.dratavan.xchat_android_library.utils.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 房间密码的存储形式: 明文编码后存到房间信息里, 显示时再解码; 空密码(无密码)保持为空
 */
public class PasswordCodec {

    public static String encode(String password) {
        if (password == null || password.isEmpty()) {
            return "";
        }
        // NO_WRAP keeps the result on one line with no trailing newline. decode(encode(p)) returns
        // p for any non-empty p.
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
