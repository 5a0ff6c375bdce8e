/*
 * Declares getting and refreshing a token, both keyed by the authorization info passed in.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.dto.AuthorizationInfoDTO;

public interface TokenService {
    /**
     * 获取token
     *
     * @param authorizationInfo
     * @return
     */
    String getToken(AuthorizationInfoDTO authorizationInfo);

    /**
     * 刷新token
     *
     * @param authorizationInfo
     * @return
     */
    String refreshToken(AuthorizationInfoDTO authorizationInfo);
}
