/*
 * Resolves an app code from an app key and secret, checking Redis before the database, and fetches
 * an access token from the external system that an app code selects. processTokenRequest compares
 * the code with each AppCodeEnum constant in turn. Most branches build a login call from their
 * properties bean, send it with RestTemplate, pass the ResponseEntity to the inherited
 * processResponse, and then check the body. Each of those branches returns the token string or
 * throws AuthException. One branch hands off to the WeChat token service instead of making an HTTP
 * call, and an unrecognised code yields null.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.third.auth.service.auth.api.business.AuthorizationRouteService;
import com.calvatro.third.auth.service.auth.api.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.auth.api.contants.AppCodeEnum;
import com.calvatro.third.auth.service.auth.api.contants.AppCodeKeyEnum;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.contants.ICodeMessage;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.auth.api.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpLoginRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.LoginRequest;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.ClientCredentialsResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpLoginResponse;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.MenDianTongAuthResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.LoginResponse;
import com.calvatro.third.auth.service.auth.api.utils.Md5Utils;
import com.calvatro.third.auth.service.auth.api.utils.RedisUtils;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

@Service
public class AuthorizationRouteServiceImpl extends AbstractHttpResponseProcessor implements AuthorizationRouteService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizationRouteServiceImpl.class);

    @Autowired
    private ThirdUserTokenMapper userTokenMapper;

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

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private WeChatTokenServiceImpl weChatTokenService;

    @Override
    public String getAppCode(String appKey, String appSecret) {
        // The cache key is built from both the key and the secret, so the same key with a
        // different secret misses the cache. The cast to String holds because the only value this
        // class stores under that key is the third-party code set below.
        Object val = redisUtils.get(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret));
        if (val != null) {
            return (String) val;
        }
        ThirdUserTokenPO userToken = userTokenMapper.selectByAppKeyAndAppSecret(appKey, appSecret);
        // A pair with no matching row fails with APP_CODE_NOT_EXISTS. Nothing is cached for a
        // miss, so every repeat of an unknown pair queries the database again.
        if (userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }
        // Later calls with the same key and secret return from Redis at the lookup above, without
        // a database query.
        redisUtils.set(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret), userToken.getThirdCode());
        return userToken.getThirdCode();
    }

    @Override
    public String processTokenRequest(String appCode) {
        LOGGER.info("开始处理请求token,appCode={}", appCode);
        // Each comparison calls equals on the enum's code rather than on appCode, so a null
        // appCode matches no branch and reaches the final null return without throwing.
        if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(appCode)) {
            String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getLoginUrl();
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setCustCode(zhiYaoYunProperties.getCustCode());
            loginRequest.setSignCode(zhiYaoYunProperties.getSignCode());
            ResponseEntity<LoginResponse> response = restTemplate.postForEntity(requestUrl, loginRequest, LoginResponse.class);
            // The inherited response check runs before any body field is read, so each branch's
            // own checks only deal with replies that passed it.
            processResponse(response);
            // A reply with success false becomes an AuthException carrying the remote numeric
            // code, turned into a string by concatenation, and the remote message.
            if (!response.getBody().getSuccess()) {
                throw new AuthException(response.getBody().getCode() + "", response.getBody().getMsg());
            }
            // A reply that reports success but has an empty data string is still rejected as an
            // unexpected auth response.
            if (StringUtils.isEmpty(response.getBody().getData())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            return response.getBody().getData();
        } else if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(appCode)) {
            String yiDingUrl = zhouYiDingProperties.getBaseUrl() + zhouYiDingProperties.getLoginUrl();
            // The client-credentials values are appended as query parameters of a POST with a null
            // body. The empty map passed next supplies no URI template variables.
            String query = "?grant_type=" + zhouYiDingProperties.getGrantType()
                    + "&client_id=" + zhouYiDingProperties.getClientId()
                    + "&client_secret=" + zhouYiDingProperties.getClientSecret()
                    + "&scope=" + zhouYiDingProperties.getScope();
            ResponseEntity<ClientCredentialsResponse> responseEntity = restTemplate.postForEntity(yiDingUrl + query, null, ClientCredentialsResponse.class, new HashMap<>());
            processResponse(responseEntity);
            // Only the access token is checked. Any other fields in the client-credentials reply
            // are ignored.
            if (StringUtils.isEmpty(responseEntity.getBody().getAccessToken())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            return responseEntity.getBody().getAccessToken();
        } else if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(appCode)) {
            String menDianUrl = menDianTongProperties.getBaseUrl() + menDianTongProperties.getLoginUrl();
            // Login name and password travel as query parameters of a GET. The log line below
            // prints menDianUrl, not authUrl, so the query string holding the password is not
            // logged.
            String authUrl = menDianUrl + "?loginName=" + menDianTongProperties.getAppKey()
                    + "&password=" + menDianTongProperties.getAppSecret();
            LOGGER.info("开始请求门店通的token,url={}", menDianUrl);
            ResponseEntity<MenDianTongAuthResponse> authResponseEntity = restTemplate.getForEntity(authUrl, MenDianTongAuthResponse.class);
            LOGGER.info("请求门店他的token返回状态：{}", authResponseEntity.getStatusCode());
            processResponse(authResponseEntity);
            if (authResponseEntity.getBody() == null) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }
            if (authResponseEntity.getBody().getData() == null) {
                // The anonymous ICodeMessage pairs the fixed AUTH_REQUEST_ERROR code with the
                // message the remote side returned. That message is read from the response entity
                // when getMessage is called.
                throw new AuthException(new ICodeMessage() {
                    @Override
                    public String getCode() {
                        return ExceptionConstants.AUTH_REQUEST_ERROR.getCode();
                    }

                    @Override
                    public String getMessage() {
                        return authResponseEntity.getBody().getMsg();
                    }
                });
            }
            // The token is the authorization field inside data. Both body and data were checked
            // for null above.
            return authResponseEntity.getBody().getData().getAuthorization();
        } else if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(appCode)) {
            //请求连锁erp
            String lianSuoUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getLoginUrl();
            LianSuoErpLoginRequest loginRequest = new LianSuoErpLoginRequest();
            loginRequest.setUsername(lianSuoErpProperties.getUsername());
            // 密码需要经过md5加密
            loginRequest.setPassword(Md5Utils.getMD5Str(lianSuoErpProperties.getPassword()));
            LOGGER.info("开始请求连锁erp,url={},username={}", lianSuoUrl, loginRequest.getUsername());
            // The request object is wrapped in an HttpEntity with no extra headers, so
            // RestTemplate picks the message converter for the body.
            ResponseEntity<LianSuoErpLoginResponse> loginResponseEntity = restTemplate.postForEntity(lianSuoUrl, new HttpEntity<>(loginRequest), LianSuoErpLoginResponse.class);
            LOGGER.info("请求连锁erp的token返回状态：{}", loginResponseEntity.getStatusCode());
            //处理结果
            processResponse(loginResponseEntity);
            // 登录失败时抛出异常
            if (!loginResponseEntity.getBody().isOk()) {
                // On a failed login, the remote result code and message become the exception's
                // code and message.
                throw new AuthException(loginResponseEntity.getBody().getResult(), loginResponseEntity.getBody().getMessage());
            }
            return loginResponseEntity.getBody().getToken();
        } else if (AppCodeEnum.DUO_DIAN_WX_H5.getCode().equals(appCode)) {
            // A DTO carrying only the app code is built and handed to WeChatTokenServiceImpl,
            // which makes no request from here.
            AuthorizationInfoDTO authorizationInfoDTO = new AuthorizationInfoDTO();
            authorizationInfoDTO.setAppCode(appCode);
            return weChatTokenService.getToken(authorizationInfoDTO);
        } else {
            // An unknown app code returns null instead of throwing, so callers must handle a null
            // token.
            return null;
        }
    }
}
