/*
 * Hands out access tokens per app code and prefers the copy cached in Redis. On a cache miss, or
 * on every refreshToken call, it asks the authorization route service for a new token and rejects
 * null. For the four known app codes it stores the token through TokenDaoService with that app's
 * configured lifetime, which also refreshes the Redis entry that getToken reads. Tokens for any
 * other app code are returned without being stored or cached.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.auth.api.contants.AppCodeEnum;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.business.AuthorizationRouteService;
import com.calvatro.third.auth.service.business.TokenDaoService;
import com.calvatro.third.auth.service.business.TokenService;
import com.calvatro.third.auth.service.configure.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.TokenKeyEnum;
import com.calvatro.third.auth.service.utils.RedisUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TokenServiceImpl extends AbstractHttpResponseProcessor implements TokenService {
    private static final Logger LOGGER = LoggerFactory.getLogger(TokenServiceImpl.class);

    @Autowired
    private AuthorizationRouteService authorizationRouteService;

    /**
     * This bean and the three properties beans further down each supply the token lifetime, in
     * seconds, used when a token is stored for one app code.
     */
    @Autowired
    private ZhiYaoYunProperties zhiYaoYunProperties;

    @Autowired
    private TokenDaoService tokenDaoService;

    @Autowired
    private RedisUtils redisUtils;

    @Autowired
    private JiuZhouYiDingProperties yiDingProperties;

    @Autowired
    private MenDianTongProperties menDianTongProperties;

    @Autowired
    private LianSuoErpProperties lianSuoErpProperties;

    @Override
    public String getToken(AuthorizationInfoDTO authorizationInfo) {
        // This is the same key that TokenDaoService.refreshToken writes, so a token stored there
        // is found here until its Redis expiry passes.
        String redisKey = TokenKeyEnum.TOKEN.getKey(authorizationInfo.getAppCode());
        Object val = redisUtils.get(redisKey);
        if (val != null) {
            // A hit skips the remote call and the database. The cached value is cast to String,
            // and the cast throws ClassCastException for any other type.
            return (String) val;
        }
        String token = authorizationRouteService.processTokenRequest(authorizationInfo.getAppCode());
        // As in refreshToken, a null token is rejected before anything is persisted or cached.
        if (token == null) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        // The branches are separate ifs that compare by equality. An app code that matches none of
        // them leaves the token unsaved and uncached, so the next getToken fetches a token again.
        if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, zhiYaoYunProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, yiDingProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, menDianTongProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, lianSuoErpProperties.getExpiredInSeconds());
        }
        return token;
    }

    @Override
    public String refreshToken(AuthorizationInfoDTO authorizationInfo) {
        LOGGER.info("开始刷新token:{}", authorizationInfo);
        // Unlike getToken there is no cache check, so a new token is always requested. For a known
        // app code, storing it replaces both the row's token and the Redis entry.
        String token = authorizationRouteService.processTokenRequest(authorizationInfo.getAppCode());
        if (token == null) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, zhiYaoYunProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, yiDingProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, menDianTongProperties.getExpiredInSeconds());
        }
        if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
            tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token, lianSuoErpProperties.getExpiredInSeconds());
        }

        // Reached only when the fetch and any storing call finished without throwing, since
        // failures propagate as exceptions.
        LOGGER.info("刷新token成功！");
        return token;
    }
}
