package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.request.wechat.QueryWeChatJsConfigRequest;
import com.calvatro.third.auth.service.response.wechat.WeChatAccessTokenResponse;
import com.calvatro.third.auth.service.response.wechat.WeChatJsConfigResponse;
import com.calvatro.third.auth.service.response.wechat.WeChatTicketResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * getAccessToken and getJsApiTicket are GET requests that carry appId as a required query
 * parameter, for example /wechat/getToken?appId=... getJsApiConfig instead posts a validated
 * JSON body. The fallback stays at Void.class, meaning none, so failures throw to the caller.
 */
@Api(tags = "wechat-api", description = "token相关接口")
@FeignClient(path = "/wechat", value = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface WeChatClient {

    /**
     * 获取微信授权令牌
     */
    @ApiOperation(value = "获取微信授权令牌")
    @GetMapping("/getToken")
    WeChatAccessTokenResponse getAccessToken(@RequestParam(value = "appId", required = true) String appId);

    /**
     * 获取微信jsApi票据
     */
    @ApiModelProperty(value = "获取微信jsApi票据")
    @GetMapping("/getJsApiTicket")
    WeChatTicketResponse getJsApiTicket(@RequestParam(value = "appId", required = true) String appId);

    /**
     * 获取微信jsApi配置
     */
    @ApiOperation(value = "获取微信jsApi配置")
    @PostMapping("/getJsApiConfig")
    WeChatJsConfigResponse getJsApiConfig(@RequestBody @Valid QueryWeChatJsConfigRequest request);
}
