package com.calvatro.third.auth.service.auth.api.response.wechat;

import com.calvatro.third.auth.service.auth.api.dto.WeChatTokenDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

/**
 * WeChat answer with the access token: code "200", message and data.
 */
public class WeChatAccessTokenResponse {
    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String message;
    private WeChatTokenDTO data;

    /**
     * A successful answer with the data, which is null when the appId is unknown.
     */
    public static WeChatAccessTokenResponse success(WeChatTokenDTO data) {
        WeChatAccessTokenResponse response = new WeChatAccessTokenResponse();
        response.setCode(AuthResponse.CODE_SUCCESS);
        response.setMessage(AuthResponse.MESSAGE_SUCCESS);
        response.setData(data);
        return response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WeChatTokenDTO getData() {
        return data;
    }

    public void setData(WeChatTokenDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WeChatAccessTokenResponse{"
                + "code=" + code
                + ", message=" + message
                + ", data=" + data
                + '}';
    }
}
