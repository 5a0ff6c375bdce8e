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
     * @param expiredInSeconds 有效期（秒）
     * @return
     */
    int refreshToken(String thirdCode, String token, Long expiredInSeconds);

    /**
     * 新增Token
     * @param appKey        应用key
     * @param appSecret     应用密钥
     * @param thirdCode     第三方标识号
     * @return               影响数量
     */
    int saveToken(String appKey, String appSecret, String thirdCode);


}
