package com.calvatro.third.auth.service.auth.api.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 digests.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * The MD5 of the UTF-8 bytes of the text as 32 lower-case hex digits; null gives null.
     */
    public static String getMD5Str(String text) {
        if (text == null) {
            return null;
        }
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
