package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.dto.WeChatJsConfigDTO;
import com.calvatro.third.auth.service.dto.WeChatTicketDTO;
import com.calvatro.third.auth.service.dto.WeChatTokenDTO;

/**
 * WeChat credentials resolved per app code; the JS config is built for the page url given.
 */
public interface WeChatService {

    WeChatTokenDTO getAccessToken(String appCode);

    WeChatTicketDTO getJsApiTicket(String appCode);

    WeChatJsConfigDTO getJsApiConfig(String appCode, String url);
}
