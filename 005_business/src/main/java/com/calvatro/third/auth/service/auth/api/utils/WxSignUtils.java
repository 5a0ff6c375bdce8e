package com.calvatro.third.auth.service.auth.api.utils;

import cn.hutool.crypto.digest.DigestUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The signature of the WeChat JS-SDK config (wx.config).
 */
public final class WxSignUtils {

    private static final String NONCE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WxSignUtils() {
    }

    /**
     * Signs the page url with the jsapi ticket: a random nonceStr, the timestamp in seconds, and the
     * signature, the SHA-1 hex of "jsapi_ticket=...&noncestr=...&timestamp=...&url=...".
     *
     * @return the keys "nonceStr", "timestamp" and "signature"
     */
    public static Map<String, String> sign(String jsApiTicket, String url) {
        String nonceStr = nonceStr(16);
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String plain = "jsapi_ticket=" + jsApiTicket
                + "&noncestr=" + nonceStr
                + "&timestamp=" + timestamp
                + "&url=" + url;
        Map<String, String> result = new HashMap<>(4);
        result.put("nonceStr", nonceStr);
        result.put("timestamp", timestamp);
        result.put("signature", DigestUtil.sha1Hex(plain));
        return result;
    }

    private static String nonceStr(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return builder.toString();
    }
}
