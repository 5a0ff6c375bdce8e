package com.calvatro.third.auth.service.auth.api.response.wechat;

import com.calvatro.third.auth.service.auth.api.dto.WeChatTokenDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

/**
 * WeChat answer with the access token: code "200", message and data.
 */
public class WeChatAccessTokenResponse extends AuthResponse<WeChatTokenDTO> {

    /**
     * A successful answer with the data, which is null when the appId is unknown.
     */
    public static WeChatAccessTokenResponse success(WeChatTokenDTO data) {
        WeChatAccessTokenResponse response = new WeChatAccessTokenResponse();
        response.setCode(CODE_SUCCESS);
        response.setMessage(MESSAGE_SUCCESS);
        response.setData(data);
        return response;
    }
}
