package com.calvatro.third.auth.service.auth.api.request.wechat;

import javax.validation.constraints.NotBlank;

/**
 * The page that wants the WeChat JS-SDK config: the official account's app id and the page url
 * (may be URL-encoded).
 */
public class QueryWeChatJsConfigRequest {
    /** 公众号appId */
    @NotBlank(message = "appId不能为空")
    private String appId;
    /** 当前页面url */
    @NotBlank(message = "url不能为空")
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
