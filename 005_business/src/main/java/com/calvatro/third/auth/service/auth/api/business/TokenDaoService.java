package com.calvatro.third.auth.service.auth.api.business;

/**
 * 授权DAO服务
 * <p>
 */
public interface TokenDaoService {



    /**
     * 更新Token
     *
     * @param thirdCode      第三方编码标识
     * @param token          身份令牌
     * @param expirationTime 过期时间
     * @return
     */
    int refreshToken(String thirdCode, String token, Long expirationTime);

    /**
     * 新增Token
     * @param custCode      客户编码  药智云api 无
     * @param thirdCode     第三方标识号
     * @param token         身份令牌
     * @return               影响数量
     */
    int saveToken(String custCode, String thirdCode, String token);


}
