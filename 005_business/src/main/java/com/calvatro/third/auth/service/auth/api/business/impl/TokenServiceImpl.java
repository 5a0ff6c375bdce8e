/*
 * Hands out and renews access tokens for the third-party systems this service talks to. getToken
 * serves a token from Redis when one is cached and otherwise asks AuthorizationRouteService for a
 * new one; refreshToken always asks for a new one. In both methods, a fresh token for one of four
 * known app codes is passed to TokenDaoService together with that system's configured lifetime.
 * refreshToken also renews the WeChat JS-API ticket for the WeChat H5 app code.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.calvatro.third.auth.service.auth.api.business.AuthorizationRouteService;
import com.calvatro.third.auth.service.auth.api.business.TokenDaoService;
import com.calvatro.third.auth.service.auth.api.business.TokenService;
import com.calvatro.third.auth.service.auth.api.business.WeChatTokenService;
import com.calvatro.third.auth.service.auth.api.configure.properties.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.auth.api.contants.AppCodeEnum;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.contants.TokenKeyEnum;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.utils.RedisUtils;
import com.soecode.wxtools.api.WxConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tokenService")
public class TokenServiceImpl extends AbstractHttpResponseProcessor implements TokenService {

	private static final Logger LOGGER = LoggerFactory.getLogger(TokenServiceImpl.class);

	@Autowired
	private AuthorizationRouteService authorizationRouteService;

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

	@Autowired
	private WeChatTokenService weChatTokenService;

	/**
	 * Only its app id is read, to name the official account whose JS-API ticket is refreshed.
	 */
	@Autowired
	private WxConfig wxConfig;

	@Override
	public String getToken(AuthorizationInfoDTO authorizationInfo) {
		// The key is built from the app code alone, so every caller with the same code shares one
		// cached token.
		String redisKey = TokenKeyEnum.TOKEN.getKey(authorizationInfo.getAppCode());
		Object val = redisUtils.get(redisKey);
		// A cache hit returns at once and never reaches the route service or the database. The
		// cached value is cast to String, so anything else stored under the key fails with
		// ClassCastException.
		if (val != null) {
			return (String) val;
		}
		String token = this.authorizationRouteService.processTokenRequest(authorizationInfo.getAppCode());
		// As in refreshToken, a null token (an unknown app code) is rejected before anything is stored.
		if (token == null) {
			throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
		}
		// Each supported code picks its own properties bean for the lifetime. For an app code
		// outside these four, the new token is returned but this method neither persists it nor
		// writes the cache.
		if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					zhiYaoYunProperties.getExpiredInSeconds());
		}
		if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					yiDingProperties.getExpiredInSeconds());
		}
		if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					menDianTongProperties.getExpiredInSeconds());
		}
		if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					lianSuoErpProperties.getExpiredInSeconds());
		}
		return token;
	}

	@Override
	public String refreshToken(AuthorizationInfoDTO authorizationInfo) {
		LOGGER.info("开始刷新token:{}", authorizationInfo);
		// Unlike getToken, the Redis cache is not consulted, so a new token is requested on every
		// call even while a cached one is still valid.
		String token = this.authorizationRouteService.processTokenRequest(authorizationInfo.getAppCode());
		if (token == null) {
			throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
		}
		// These four checks mirror getToken. The lifetime passed here decides when both the
		// database row and the Redis copy expire.
		if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					zhiYaoYunProperties.getExpiredInSeconds());
		}
		if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					yiDingProperties.getExpiredInSeconds());
		}

		if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					menDianTongProperties.getExpiredInSeconds());
		}

		if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(authorizationInfo.getAppCode())) {
			this.tokenDaoService.refreshToken(authorizationInfo.getAppCode(), token,
					lianSuoErpProperties.getExpiredInSeconds());
		}
		// For the WeChat H5 code, the JS-API ticket is refreshed too; refreshJsApiTicket looks the
		// row up by the official account's app id. This method does not store the token for that code.
		if (AppCodeEnum.DUO_DIAN_WX_H5.getCode().equals(authorizationInfo.getAppCode())) {
			weChatTokenService.refreshJsApiTicket(wxConfig.getAppId());
		}
		LOGGER.info("刷新token成功！");
		return token;
	}

	
}
