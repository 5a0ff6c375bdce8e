package com.calvatro.third.auth.service.auth.api.response.wechat;

import com.calvatro.third.auth.service.auth.api.dto.WeChatJsConfigDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

/**
 * WeChat answer with the JS-SDK config: code "200", message and data.
 */
public class WeChatJsConfigResponse extends AuthResponse<WeChatJsConfigDTO> {

    /**
     * A successful answer with the data, which is null when the appId is unknown.
     */
    public static WeChatJsConfigResponse success(WeChatJsConfigDTO data) {
        WeChatJsConfigResponse response = new WeChatJsConfigResponse();
        response.setCode(CODE_SUCCESS);
        response.setMessage(MESSAGE_SUCCESS);
        response.setData(data);
        return response;
    }
}
