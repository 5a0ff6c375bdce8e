/*
 * Keeps each third-party app's token both in the table behind ThirdUserTokenMapper and in Redis.
 * refreshToken needs an existing row for the app code and writes the new token and its expiry to
 * that row. It then stores the token in Redis under the TOKEN key for that app code, with the same
 * expiry instant. saveToken only inserts a credentials row with creation audit fields. Both
 * methods run in a transaction that rolls back on any exception, and both report an unaffected row
 * as AuthException.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;

import com.calvatro.third.auth.service.auth.api.business.TokenDaoService;
import com.calvatro.third.auth.service.auth.api.contants.AuthConstants;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.contants.TokenKeyEnum;
import com.calvatro.third.auth.service.auth.api.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.auth.api.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.auth.api.utils.RedisUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TokenDaoServiceImpl implements TokenDaoService {

    @Autowired
    private ThirdUserTokenMapper userTokenMapper;

    @Autowired
    private RedisUtils redisUtils;

    /**
     * 更新token
     *
     * @param appCode 应用编码
     * @param newToken 新的token
     * @param expiredInSeconds 有效期（秒）
     * @return 返回对应的记录数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int refreshToken(String appCode, String newToken, Long expiredInSeconds) {

        //根据appCode查询是否已存在记录
        ThirdUserTokenPO userToken = userTokenMapper.selectByAppCode(appCode);

        // An unknown app code fails with APP_CODE_NOT_EXISTS before any expiry is computed or
        // anything is written.
        if (userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }

        //计算token的过期时间
        Date expiredTime  = DateUtil.offset(new Date(), DateField.SECOND, Integer.parseInt(expiredInSeconds.toString()));

        //更新到数据库
        int res = userTokenMapper.updateAppToken(new Date(), expiredTime, newToken, appCode, AuthConstants.AUTH_USER_ID, AuthConstants.AUTH_USER_NAME);

        // Expiry is now plus expiredInSeconds, so 7200 sets it two hours ahead. The Long goes
        // through its text into an int, so a value beyond the int range throws
        // NumberFormatException and null throws NullPointerException, both before the update. An
        // update touching zero rows is a system error that rolls back and skips Redis.
        if (res < 1) {
            //说明错误
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }

        // Redis is written only after the row update succeeded. expireAt uses the same expiredTime
        // stored in the database, so the cached token and the row lapse at the same instant.
        redisUtils.set(TokenKeyEnum.TOKEN.getKey(appCode), newToken);
        redisUtils.expireAt(TokenKeyEnum.TOKEN.getKey(appCode), expiredTime);

        return res;
    }


    /**
     * 新增token数据
     *
     * @param appKey 应用key
     * @param appSecret 应用密钥
     * @param thirdCode 第三方编码
     * @return 返回对应的记录数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveToken(String appKey, String appSecret, String thirdCode) {

        // The new row carries the app key, secret and third-party code plus creation audit fields;
        // no token or expiry time is set on it here.
        ThirdUserTokenPO save = new ThirdUserTokenPO();
        save.setThirdCode(thirdCode);
        save.setAppKey(appKey);
        save.setAppSecret(appSecret);
        save.setCreateTime(new Date());
        save.setCreateUserid(AuthConstants.AUTH_USER_ID);
        save.setCreateUsername(AuthConstants.AUTH_USER_NAME);

        int res = userTokenMapper.saveAppToken(save);

        // An insert that affects no rows is reported as AUTH_SYSTEM_ERROR and rolls back the
        // transaction.
        if (res < 1) {
            //说明错误
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }

        return res;
    }
}
