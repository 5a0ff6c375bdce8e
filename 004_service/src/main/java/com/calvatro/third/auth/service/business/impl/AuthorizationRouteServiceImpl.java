/*
 * Resolves an app code from an app key and secret, and fetches an access token from the
 * third-party platform that an app code selects. getAppCode reads Redis first and falls back to
 * the database, writing the result back to Redis. processTokenRequest picks a branch by app code,
 * builds that platform's login call from its properties, sends it through RestTemplate, runs the
 * inherited processResponse check, then applies platform-specific success checks that throw
 * AuthException. The WeChat branch hands off to WeChatTokenServiceImpl, and an unmatched code
 * returns null.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.business.AuthorizationRouteService;
import com.calvatro.third.auth.service.configure.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.constants.AppCodeEnum;
import com.calvatro.third.auth.service.constants.AppCodeKeyEnum;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.ExceptionConstants;
import com.calvatro.third.auth.service.constants.ICodeMessage;
import com.calvatro.third.auth.service.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpLoginRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.LoginRequest;
import com.calvatro.third.auth.service.response.jiuzhou.ClientCredentialsResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpLoginResponse;
import com.calvatro.third.auth.service.response.mendiantong.MenDianTongAuthResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.LoginResponse;
import com.calvatro.third.auth.service.utils.Md5Utils;
import com.calvatro.third.auth.service.utils.RedisUtils;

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
        // The cache key is built from both appKey and appSecret, so a matching key with a
        // different secret misses the cache and goes to the database.
        Object val = redisUtils.get(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret));
        if (val != null) {
            return (String) val;
        }

        // On a cache miss the pair is looked up in the database; no row means the pair is unknown,
        // and the method throws instead of returning null.
        ThirdUserTokenPO userToken = userTokenMapper.selectByAppKeyAndAppSecret(appKey, appSecret);
        if (userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }
        // Writes the found third code back under the same key, so the next call with this pair
        // returns from Redis without a database query.
        redisUtils.set(AppCodeKeyEnum.APP_CODE.getKey(appKey, appSecret), userToken.getThirdCode());
        return userToken.getThirdCode();
    }


    @Override
    public String processTokenRequest(String appCode) {
        LOGGER.info("开始处理请求token,appCode={}", appCode);
        // Each branch compares the constant's code with appCode, so a null appCode matches no
        // branch and reaches the final null return instead of throwing.
        if (AppCodeEnum.ZHI_YAO_YUN_APP_CODE.getCode().equals(appCode)) {
            //智药云
            String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getLoginUrl();

            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setCustCode(zhiYaoYunProperties.getCustCode());
            // The login body carries only the configured customer code and sign code; nothing from
            // the caller is sent.
            loginRequest.setSignCode(zhiYaoYunProperties.getSignCode());

            ResponseEntity<LoginResponse> response = restTemplate.postForEntity(requestUrl, loginRequest, LoginResponse.class);

            // After this check the body is non-null, so the success flag and data below are read
            // directly.
            processResponse(response);
            // response 结果判断
            if (!response.getBody().getSuccess()) {
                // The remote numeric code is turned into a string by appending an empty string,
                // and the remote message is passed on unchanged.
                throw new AuthException(response.getBody().getCode() + "", response.getBody().getMsg());
            }
            // A successful reply with empty data is still treated as unexpected, so the method
            // never returns an empty token for this platform.
            if (StringUtils.isEmpty(response.getBody().getData())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }

            return response.getBody().getData();
        } else if (AppCodeEnum.JIU_ZHOU_YI_YI_DING_APP_CODE.getCode().equals(appCode)) {
            //九州医易定
            String yiDingUrl = zhouYiDingProperties.getBaseUrl() + zhouYiDingProperties.getLoginUrl();

            // The client-credentials parameters go in the query string, and the POST below sends a
            // null body.
            String query = "?grant_type=" + zhouYiDingProperties.getGrantType() + "&client_id=" + zhouYiDingProperties.getClientId() +
                    "&client_secret=" + zhouYiDingProperties.getClientSecret() + "&scope=" + zhouYiDingProperties.getScope();


            // The URL has no template placeholders, so the empty map of URI variables leaves it
            // unchanged.
            ResponseEntity<ClientCredentialsResponse> responseEntity = restTemplate.postForEntity(yiDingUrl + query, null
                    , ClientCredentialsResponse.class, new HashMap<>());
            processResponse(responseEntity);

            // response 结果判断
            if (StringUtils.isEmpty(responseEntity.getBody().getAccessToken())) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }

            return responseEntity.getBody().getAccessToken();
        } else if (AppCodeEnum.MEN_DIAN_TONG_APP_CODE.getCode().equals(appCode)) {
            //门店通
            String menDianUrl = menDianTongProperties.getBaseUrl() + menDianTongProperties.getLoginUrl();

            // The login name and password come from the configured app key and secret and are
            // appended to the URL of a GET request.
            String authUrl = menDianUrl + "?loginName=" + menDianTongProperties.getAppKey() + "&password=" + menDianTongProperties.getAppSecret();

            LOGGER.info("开始请求门店通的token,url={}", menDianUrl);
            ResponseEntity<MenDianTongAuthResponse> authResponseEntity = restTemplate.getForEntity(authUrl, MenDianTongAuthResponse.class);
            // Only the status is logged: the body carries the authorization token.
            LOGGER.info("请求门店他的token返回状态：{}", authResponseEntity.getStatusCode());
            processResponse(authResponseEntity);
            // response 结果判断
            if (authResponseEntity.getBody() == null) {
                throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
            }

            // response 结果判断的情况，直接传递给第三方门店通
            if (authResponseEntity.getBody().getData() == null) {
                // The anonymous ICodeMessage reads the message from the response body when
                // getMessage is called, not when the exception is built.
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

            // The token returned is the authorization field inside the data object, not the
            // top-level body.
            return authResponseEntity.getBody().getData().getAuthorization();
        } else if (AppCodeEnum.LIAN_SUO_ERP_APP_CODE.getCode().equals(appCode)) {
            //连锁ERP
            String lianSuoUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getLoginUrl();

            LianSuoErpLoginRequest loginRequest = new LianSuoErpLoginRequest();
            loginRequest.setUsername(lianSuoErpProperties.getUsername());
            // The configured password is hashed with Md5Utils before it is sent; the username goes
            // as configured.
            loginRequest.setPassword(Md5Utils.getMD5Str(lianSuoErpProperties.getPassword()));
            LOGGER.info("开始请求连锁erp,url={},username={}", lianSuoUrl, lianSuoErpProperties.getUsername());
            // Wrapping the request in HttpEntity sends it as the body with no extra headers set
            // here.
            ResponseEntity<LianSuoErpLoginResponse> loginResponseEntity = restTemplate.postForEntity(lianSuoUrl,
                    new HttpEntity(loginRequest), LianSuoErpLoginResponse.class);
            // Only the status is logged: the body carries the token.
            LOGGER.info("请求连锁erp的token返回状态：{}", loginResponseEntity.getStatusCode());
            processResponse(loginResponseEntity);
            // response 结果判断的情况，直接传递给第三方连锁erp
            if (!loginResponseEntity.getBody().isOk()) {
                // On failure the result field becomes the error code and the ERP's message is passed
                // as the message.
                throw new AuthException(loginResponseEntity.getBody().getResult(), loginResponseEntity.getBody().getMessage());
            }
            // The token is read from the top level of the body, unlike the nested data used by the
            // store platform branch.
            return loginResponseEntity.getBody().getToken();

        }else if (AppCodeEnum.DUO_DIAN_WX_H5.getCode().equals(appCode)){
            // weChat
            AuthorizationInfoDTO authorizationInfoDTO = new AuthorizationInfoDTO();
            // Only the app code is set on the DTO, so WeChatTokenServiceImpl resolves the token
            // from that code alone.
            authorizationInfoDTO.setAppCode(appCode);
            return weChatTokenService.getToken(authorizationInfoDTO);

        }

        // Reached for any app code with no branch above, including null; callers must handle a
        // null token.
        return null;
    }


}
