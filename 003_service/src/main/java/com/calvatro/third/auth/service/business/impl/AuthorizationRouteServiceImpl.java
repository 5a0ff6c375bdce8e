/*
 * Resolves a caller's app key and secret to a platform code, then logs in to the platform that
 * code names and returns its token. getAppCode reads Redis first and falls back to the database,
 * caching what it finds. processTokenRequest picks one of four login flows by comparing the code
 * with AppCodeEnum constants. Each flow builds its URL from its own bound properties and sends the
 * request through the shared RestTemplate. It then runs the inherited processResponse check before
 * reading any body field.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.auth.api.contants.AppCodeEnum;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpLoginRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.LoginRequest;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.ClientCredentialsResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpLoginResponse;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.MenDianTongAuthResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.LoginResponse;
import com.calvatro.third.auth.service.business.AuthorizationRouteService;
import com.calvatro.third.auth.service.configure.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.constants.AppCodeKeyEnum;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.utils.Md5Utils;
import com.calvatro.third.auth.service.utils.RedisUtils;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

/**
 * 授权路由实现
 * <p>
 */
@Service
public class AuthorizationRouteServiceImpl extends AbstractHttpResponseProcessor implements AuthorizationRouteService {

    /**
     * Source of truth for key/secret pairs; the row's thirdCode is the platform code handed back
     * to callers.
     */
    @Autowired
    private ThirdUserTokenMapper userTokenMapper;

    /**
     * Caches resolved codes under a key built from both the app key and the app secret, so the
     * pair must match exactly to hit.
     */
    @Autowired
    private RedisUtils redisUtils;

    @Autowired
    private ZhiYaoYunProperties zhiYaoYunProperties;

    @Autowired
    private JiuZhouYiDingProperties zhouYiDingProperties;

    @Autowired
    private MenDianTongProperties menDianTongProperties;

    @Autowired
    private LianSuoErpProperties lianSuoErpProperties;

    /**
     * One client shared by all four login flows.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Override
    public String getAppCode(String appKey, String appSecret) {
        // A hit skips the database; the cast holds because the only write below stores the String
        // thirdCode.
        Object val = this.redisUtils.get(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret));
        if (val != null) {
            return (String)val;
        }
        ThirdUserTokenPO userToken = this.userTokenMapper.selectByAppKeyAndAppSecret(appKey, appSecret);
        // Unknown pairs are never cached, so each retry with a bad pair queries the database
        // again.
        if (userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }
        this.redisUtils.set(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret), userToken.getThirdCode());
        return userToken.getThirdCode();
    }


    /**
     * 获取Token
     *
     * @param appCode 平台标识
     * @return Token
     */
    @Override
    public String processTokenRequest(String appCode) {
        // ZhiYaoYun login posts custCode and signCode as a request object to baseUrl + loginUrl.
        if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(appCode)) {
            String requestUrl = this.zhiYaoYunProperties.getBaseUrl() + this.zhiYaoYunProperties.getLoginUrl();
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setCustCode(this.zhiYaoYunProperties.getCustCode());
            loginRequest.setSignCode(this.zhiYaoYunProperties.getSignCode());
            ResponseEntity<LoginResponse> response = this.restTemplate.postForEntity(requestUrl, loginRequest, LoginResponse.class);
            // Must run before getBody() is dereferenced: it guarantees a 2xx status and a non-null
            // body.
            processResponse(response);

            if (!response.getBody().getSuccess()) {
                // The platform's numeric code becomes the exception code through string
                // concatenation, with its msg as the message.
                throw new AuthException(response.getBody().getCode() + "", response.getBody().getMsg());
            }
            if (StringUtils.isEmpty(response.getBody().getData())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            return response.getBody().getData();
        }
        if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(appCode)) {
            String yiDingUrl = this.zhouYiDingProperties.getBaseUrl() + this.zhouYiDingProperties.getLoginUrl();
            // Client-credentials parameters go in the query string rather than the body, e.g.
            // loginUrl?grant_type=G&client_id=C&client_secret=S&scope=P.
            String query = "?grant_type=" +
                    this.zhouYiDingProperties.getGrantType() +
                    "&client_id=" +
                    this.zhouYiDingProperties.getClientId() +
                    "&client_secret=" +
                    this.zhouYiDingProperties.getClientSecret() +
                    "&scope=" +
                    this.zhouYiDingProperties.getScope();
            // The request body is null and the URI-variable map is empty, so the request carries
            // only the URL built above.
            ResponseEntity<ClientCredentialsResponse> responseEntity = this.restTemplate.postForEntity(yiDingUrl + query, null, ClientCredentialsResponse.class, new HashMap<>());
            processResponse(responseEntity);
            if (StringUtils.isEmpty(responseEntity.getBody().getAccessToken())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            return responseEntity.getBody().getAccessToken();
        }
        // MenDianTong login is a GET that sends the configured appKey as loginName and appSecret
        // as password.
        if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(appCode)) {
            String menDianUrl = this.menDianTongProperties.getBaseUrl() + this.menDianTongProperties.getLoginUrl();
            String authUrl =
                    menDianUrl +
                            "?loginName=" +
                            this.menDianTongProperties.getAppKey() +
                            "&password=" +
                            this.menDianTongProperties.getAppSecret();
            ResponseEntity<MenDianTongAuthResponse> authResponseEntity =
                    this.restTemplate.getForEntity(authUrl, MenDianTongAuthResponse.class);
            processResponse(authResponseEntity);
            // The token sits inside a nested data object, so a null data would otherwise fail at
            // getAuthorization().
            if (authResponseEntity.getBody() == null || authResponseEntity.getBody().getData() == null) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            return authResponseEntity.getBody().getData().getAuthorization();
        }
        if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(appCode)) {
            String lianSuoUrl = this.lianSuoErpProperties.getBaseUrl() + this.lianSuoErpProperties.getLoginUrl();
            LianSuoErpLoginRequest loginRequest = new LianSuoErpLoginRequest();
            loginRequest.setUsername(this.lianSuoErpProperties.getUsername());
            // The ERP expects the MD5 digest of the password, so the configured plain value is
            // hashed before sending.
            loginRequest.setPassword(Md5Utils.getMD5Str(this.lianSuoErpProperties.getPassword()));
            ResponseEntity<LianSuoErpLoginResponse> loginResponseEntity =
                    this.restTemplate.postForEntity(lianSuoUrl, new HttpEntity<>(loginRequest), LianSuoErpLoginResponse.class);
            processResponse(loginResponseEntity);
            if (!loginResponseEntity.getBody().isOk()) {
                // On failure, result is used as the error code and the ERP's message as the message.
                throw new AuthException(loginResponseEntity.getBody().getResult(), loginResponseEntity.getBody().getMessage());
            }
            return loginResponseEntity.getBody().getToken();
        }
        // Any appCode matching none of the four constants, including null, ends here and yields
        // null instead of an exception.
        return null;
    }
}
