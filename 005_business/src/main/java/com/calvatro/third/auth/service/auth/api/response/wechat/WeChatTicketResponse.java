package com.calvatro.third.auth.service.auth.api.response.wechat;

import com.calvatro.third.auth.service.auth.api.dto.WeChatTicketDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

/**
 * WeChat answer with the jsapi ticket: code "200", message and data.
 */
public class WeChatTicketResponse extends AuthResponse<WeChatTicketDTO> {

    /**
     * A successful answer with the data, which is null when the appId is unknown.
     */
    public static WeChatTicketResponse success(WeChatTicketDTO data) {
        WeChatTicketResponse response = new WeChatTicketResponse();
        response.setCode(CODE_SUCCESS);
        response.setMessage(MESSAGE_SUCCESS);
        response.setData(data);
        return response;
    }
}
