package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.dto.WeChatJsConfigDTO;
import com.calvatro.third.auth.service.auth.api.dto.WeChatTicketDTO;
import com.calvatro.third.auth.service.auth.api.dto.WeChatTokenDTO;

/**
 * WeChat credentials resolved per app id; the JS config is built for the page url given.
 */
public interface WeChatService {

    WeChatTokenDTO getAccessToken(String appId);

    WeChatTicketDTO getJsApiTicket(String appId);

    WeChatJsConfigDTO getJsApiConfig(String appId, String url);
}
