/*
 * Contract for obtaining and refreshing a platform token for one set of authorization info.
 */
package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;

/**
 * 授权获取服务
 * <p>
 */
public interface TokenService {

    /**
     * 获取Token
     *
     * @param authorizationInfoDTO      唯一标识授权信息
     * @return                          Token
     */
    String getToken(AuthorizationInfoDTO authorizationInfoDTO);


    /**
     * Takes the same authorization info as getToken and returns a token string.
     */
    String refreshToken(AuthorizationInfoDTO authorizationInfoDTO);



}
