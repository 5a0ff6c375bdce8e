/*
 * Exposes POST endpoints under /third/token that issue and refresh tokens. Both handlers take the
 * same validated AuthorizationInfoDTO and wrap the string returned by TokenService in
 * AuthResponse.success.
 */
package com.calvatro.third.controller;

import com.calvatro.third.auth.service.auth.api.business.TokenService;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("token服务层")
@RestController
@RequestMapping("/third/token")
public class TokenController {

    @Autowired
    private TokenService tokenService;

    /**
     * success is built only after tokenService.getToken returns, so a failure there goes on as an
     * exception and never becomes an error AuthResponse here.
     */
    @ApiOperation("获取token")
    @PostMapping("/get")
    public AuthResponse<String> getToken(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo) {
        return AuthResponse.success(tokenService.getToken(authorizationInfo));
    }


    /**
     * Takes the same credentials shape as getToken and differs only in calling
     * tokenService.refreshToken; whether the old token is still valid is decided inside the
     * service.
     */
    @ApiOperation("/refreshToken")
    @PostMapping("/refreshToken")
    public AuthResponse<String> refreshToken(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo) {
        return AuthResponse.success(tokenService.refreshToken(authorizationInfo));
    }

}
