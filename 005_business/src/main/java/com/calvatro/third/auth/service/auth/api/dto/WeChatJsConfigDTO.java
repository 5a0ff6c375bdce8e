package com.calvatro.third.auth.service.auth.api.dto;

/**
 * The values a page passes to wx.config: app id, timestamp (seconds), nonce and signature.
 */
public class WeChatJsConfigDTO {
    /** 公众号appId */
    private String appId;
    /** 签名时间戳（秒） */
    private Long timeStamp;
    /** 签名随机串 */
    private String nonceStr;
    /** 签名 */
    private String signature;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
