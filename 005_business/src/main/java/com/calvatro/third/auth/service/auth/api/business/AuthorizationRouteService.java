package com.calvatro.third.auth.service.auth.api.business;

/**
 * 授权路由
 * <p>
 */
public interface AuthorizationRouteService {

    /**
     * 根据appKey和appSecret获取AppCode标识
     *
     * @param appKey        平台app Key
     * @param appSecret     平台app终密钥
     * @return
     */
    String getAppCode(String appKey, String appSecret);

    /**
     * 获取token服务
     *
     * @param appCode       平台标识
     * @return                  Token
     */
    String processTokenRequest(String appCode);


}
