/*
 * Holds a single access-token string behind a plain getter and setter; it is unchecked and may be
 * null.
 */
package com.calvatro.third.auth.service.auth.api.dto;

/**
 * A WeChat access token.
 */
public class WeChatTokenDTO {
    /** 微信accessToken */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
