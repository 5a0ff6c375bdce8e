package com.calvatro.third.auth.service.auth.api.response.wechat;

import com.calvatro.third.auth.service.auth.api.dto.WeChatJsConfigDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

/**
 * WeChat answer with the JS-SDK config: code "200", message and data.
 */
public class WeChatJsConfigResponse {
    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String message;
    private WeChatJsConfigDTO data;

    /**
     * A successful answer with the data, which is null when the appId is unknown.
     */
    public static WeChatJsConfigResponse success(WeChatJsConfigDTO data) {
        WeChatJsConfigResponse response = new WeChatJsConfigResponse();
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

    public WeChatJsConfigDTO getData() {
        return data;
    }

    public void setData(WeChatJsConfigDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WeChatJsConfigResponse{"
                + "code=" + code
                + ", message=" + message
                + ", data=" + data
                + '}';
    }
}
