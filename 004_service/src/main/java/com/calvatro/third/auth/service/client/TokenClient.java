/*
 * Declares a Feign client for token operations of the third-auth service under /third/token. Both
 * methods post an AuthorizationInfoDTO as JSON and get back an AuthResponse wrapping a String.
 */
package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.response.AuthResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * getByAppCode maps to /third/token/get and refreshToken maps to /third/token/refreshToken. Both
 * take the same body type, so a caller can pass one AuthorizationInfoDTO to either.
 */
@Api(tags = "token-api", description = "token相关接口")
@FeignClient(path = "/third/token", value = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface TokenClient {

    /**
     * 获取token
     */
    @ApiOperation(value = "获取token")
    @PostMapping("/get")
    AuthResponse<String> getByAppCode(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo);

    /**
     * 刷新token
     */
    @ApiOperation(value = "刷新token")
    @PostMapping("/refreshToken")
    AuthResponse<String> refreshToken(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo);
}
