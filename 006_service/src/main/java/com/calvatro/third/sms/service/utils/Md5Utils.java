package com.calvatro.third.sms.service.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
