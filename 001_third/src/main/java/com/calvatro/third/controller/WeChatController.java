/*
 * Exposes three HTTP endpoints under /wechat that pass an app id, plus a page URL for the JS
 * config, to the injected WeChatService. Each endpoint wraps whatever the service returns in the
 * matching response type through its static success factory. The controller keeps no state of its
 * own and does none of the token, ticket or config work itself.
 */
package com.calvatro.third.controller;

import com.calvatro.third.auth.service.auth.api.business.WeChatService;
import com.calvatro.third.auth.service.auth.api.request.wechat.QueryWeChatJsConfigRequest;
import com.calvatro.third.auth.service.auth.api.response.wechat.WeChatAccessTokenResponse;
import com.calvatro.third.auth.service.auth.api.response.wechat.WeChatJsConfigResponse;
import com.calvatro.third.auth.service.auth.api.response.wechat.WeChatTicketResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api("微信相关api")
@RequestMapping("/wechat")
@RestController
public class WeChatController {

    @Autowired
    private WeChatService weChatService;

    @ApiOperation("获取微信授权令牌")
    @GetMapping("/getToken")
    WeChatAccessTokenResponse getAccessToken(@RequestParam(value = "appId", required = true) String appId){
        // Whatever the service returns goes into success(...); this method builds no error
        // response of its own.
        return WeChatAccessTokenResponse.success(weChatService.getAccessToken(appId));
    }

    @ApiModelProperty("获取微信jsApi票据")
    @GetMapping("/getJsApiTicket")
    WeChatTicketResponse getJsApiTicket(@RequestParam("appId") String appId){
        // The appId query parameter is required by default, so Spring rejects a request without it
        // before the service is called.
        return WeChatTicketResponse.success(weChatService.getJsApiTicket(appId));
    }

    @ApiOperation("获取微信jsApi配置")
    @PostMapping("/getJsApiConfig")
    WeChatJsConfigResponse getJsApiConfig(@RequestBody @Valid QueryWeChatJsConfigRequest queryWeChatJsConfigRequest){
        // @Valid makes Spring check the body's constraints before this runs; only appId and url
        // are read from the body.
        return WeChatJsConfigResponse.success(weChatService.getJsApiConfig(queryWeChatJsConfigRequest.getAppId(), queryWeChatJsConfigRequest.getUrl()));
    }

}
