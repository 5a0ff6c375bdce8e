/*
 * Maps a WeChat appId to an internal app code, then hands token and JS-API ticket lookups to
 * WeChatTokenServiceImpl under that code. For the JS-SDK config it URL-decodes the page URL, signs
 * it together with the ticket through WxSignUtils, and copies the signed values into the returned
 * DTO. Every public method starts with the same appId lookup and returns null when it fails, so
 * there is no order in which the methods must be called.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import cn.hutool.core.net.URLDecoder;

import com.alibaba.fastjson.JSON;
import com.calvatro.third.auth.service.auth.api.business.WeChatService;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.dto.WeChatJsConfigDTO;
import com.calvatro.third.auth.service.auth.api.dto.WeChatTicketDTO;
import com.calvatro.third.auth.service.auth.api.dto.WeChatTokenDTO;
import com.calvatro.third.auth.service.auth.api.utils.WxSignUtils;
import com.soecode.wxtools.api.WxService;

import java.util.Date;
import java.util.Map;

import org.apache.commons.io.Charsets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Resolves a WeChat appId to an internal app code, then serves tokens, tickets and JS-SDK config
 * for it.
 */
@Service("weChatServiceImpl")
public class WeChatServiceImpl implements WeChatService {

    private static final Logger LOGGER = LoggerFactory.getLogger(WeChatServiceImpl.class);

    @Autowired
    private WxService wxService;

    @Autowired
    private WeChatTokenServiceImpl weChatTokenService;

    @Override
    public WeChatTokenDTO getAccessToken(String appId) {
        // An unknown appId yields null rather than an exception, so callers must check for it.
        String appCode = weChatTokenService.getAppCode(appId);
        if (appCode == null) {
            return null;
        }
        WeChatTokenDTO tokenDTO = new WeChatTokenDTO();
		// Only the app code is set on this request object, so any other fields it has stay at
		// their defaults.
		AuthorizationInfoDTO authorizationInfoDTO = new AuthorizationInfoDTO();
		authorizationInfoDTO.setAppCode(appCode);
        tokenDTO.setAccessToken(weChatTokenService.getToken(authorizationInfoDTO));
        return tokenDTO;
    }

    @Override
    public WeChatTicketDTO getJsApiTicket(String appId) {
        // From here on the ticket is fetched by app code, not by the appId the caller passed in.
        String appCode = weChatTokenService.getAppCode(appId);
        if (appCode == null) {
            return null;
        }
        WeChatTicketDTO ticketDTO = new WeChatTicketDTO();
        ticketDTO.setJsApiTicket(weChatTokenService.getJsApiTicket(appCode));
        return ticketDTO;
    }

    @Override
    public WeChatJsConfigDTO getJsApiConfig(String appId,String url) {
        String appCode = weChatTokenService.getAppCode(appId);
        if (appCode == null) {
            // Logged as an error here, unlike the other two methods, which return null without
            // logging.
            LOGGER.error("获取微信jsApiConfig出现错误,appId不存在:{}",appId);
            return null;
        }
        String decodeUrl = URLDecoder.decode(url, Charsets.UTF_8);
        String jsApiTicket = weChatTokenService.getJsApiTicket(appCode);
        WeChatJsConfigDTO weChatJsConfigDTO = new WeChatJsConfigDTO();
        weChatJsConfigDTO.setAppId(appId);
        // The timestamp, nonceStr and signature keys are read from this map below. If nonceStr or
        // signature is missing, that field stays null, and a non-numeric timestamp makes parseLong
        // throw.
        Map<String, String> signResMap = WxSignUtils.sign(jsApiTicket,decodeUrl);
        // If the sign map has no timestamp, the current time in milliseconds is used instead.
        weChatJsConfigDTO.setTimeStamp(Long.parseLong(signResMap.getOrDefault("timestamp",new Date().getTime() + "")));
        weChatJsConfigDTO.setNonceStr(signResMap.get("nonceStr"));
        weChatJsConfigDTO.setSignature(signResMap.get("signature"));
        LOGGER.info("获取微信jsApiConfig返回={}", JSON.toJSONString(weChatJsConfigDTO));
        return weChatJsConfigDTO;
    }
}
