// Stand-in for the WeChat client library's WxConfig (the library is not served): the official account's
// app id and secret, and the WeChat address to call (the partner stand-in here).
package com.soecode.wxtools.api;

public class WxConfig {
    private String appId;
    private String appSecret;
    private String baseUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
