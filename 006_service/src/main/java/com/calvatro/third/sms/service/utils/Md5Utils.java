package com.calvatro.third.sms.service.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * Signing of the message center calls.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * Sign of one message center call: the MD5 of appId, appSecret and ts joined as text with no
     * separator, in that order, as 32 lower-case hex digits. For example appId 10, secret "abc" and
     * ts 1234 sign "10abc1234". The callers send the same ts as the timestamp parameter, so the
     * message center can rebuild the sign from its own copy of the secret.
     *
     * @param appId     消息中心分配的appId
     * @param appSecret 消息中心分配的密钥
     * @param ts        时间戳（毫秒）
     * @return 签名，32位小写十六进制
     */
    public static String encrypt(Long appId, String appSecret, long ts) {
        String source = String.valueOf(appId) + appSecret + ts;
        return DigestUtils.md5DigestAsHex(source.getBytes(StandardCharsets.UTF_8));
    }
}
