/*
 * Issues and refreshes tokens over POST under /third/token: both endpoints take the same validated
 * AuthorizationInfoDTO, pass it to TokenService, and wrap the returned string in
 * AuthResponse.success.
 */
package com.calvatro.third.auth.service.controller;

import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;
import com.calvatro.third.auth.service.business.TokenService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "token服务层")
@RestController
@RequestMapping("/third/token")
public class TokenController {

    @Autowired
    private TokenService tokenService;

    @ApiOperation(value = "获取token")
    @PostMapping("/get")
    public AuthResponse<String> getToken(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo) {
        // Any string the service returns is wrapped as a success; an error reaches the client only
        // as an exception thrown by the service.
        return AuthResponse.success(tokenService.getToken(authorizationInfo));
    }

    @ApiOperation(value = "/refreshToken")
    @PostMapping("/refreshToken")
    public AuthResponse<String> refreshToken(@RequestBody @Valid AuthorizationInfoDTO authorizationInfo){
        return AuthResponse.success(tokenService.refreshToken(authorizationInfo));
    }
}
