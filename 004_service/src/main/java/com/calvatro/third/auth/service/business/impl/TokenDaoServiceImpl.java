/*
 * Keeps third-party app tokens in a database table and mirrors the current token in Redis.
 * refreshToken requires an existing row for the app code, writes the new token and its expiry into
 * that row, then stores the same token in Redis under the app's TOKEN key with the identical
 * expiry time. saveToken inserts a new row holding the app key, secret and third-party code. Both
 * methods run in a transaction that rolls back on any exception.
 */
package com.calvatro.third.auth.service.business.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;

import com.calvatro.third.auth.service.business.TokenDaoService;
import com.calvatro.third.auth.service.constants.AuthConstants;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.ExceptionConstants;
import com.calvatro.third.auth.service.constants.TokenKeyEnum;
import com.calvatro.third.auth.service.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.utils.RedisUtils;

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

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int refreshToken(String appCode, String newToken, Long expiredInSeconds) {
        ThirdUserTokenPO userToken = userTokenMapper.selectByAppCode(appCode);
        if (userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }
        // The expiry is now plus the given seconds; for example, 7200 gives a time two hours
        // ahead. The Long is narrowed to an int through its text, so a value above
        // Integer.MAX_VALUE fails with NumberFormatException before anything is written.
        Date expiredTime = DateUtil.offset(new Date(),DateField.SECOND,Integer.parseInt(expiredInSeconds.toString()));
        int res = userTokenMapper.updateAppToken(new Date(),expiredTime,newToken,
                appCode,AuthConstants.AUTH_USER_ID, AuthConstants.AUTH_USER_NAME);
        // Zero updated rows is reported as a system error, and the exception also stops the Redis
        // writes below from happening.
        if (res < 1) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        // Redis is written only after the database update succeeded. An exception from these two
        // calls rolls back that update, because rollbackFor covers every Exception.
        redisUtils.set(TokenKeyEnum.TOKEN.getKey(appCode),newToken);
        redisUtils.expireAt(TokenKeyEnum.TOKEN.getKey(appCode),expiredTime);
        return res;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveToken(String appKey, String appSecret, String thirdCode) {
        ThirdUserTokenPO save = new ThirdUserTokenPO();
        save.setThirdCode(thirdCode);
        save.setAppKey(appKey);
        save.setAppSecret(appSecret);
        // Only creation audit fields and credentials are filled; no token or expiry is set on the
        // new row here.
        save.setCreateTime(new Date());
        save.setCreateUserid(AuthConstants.AUTH_USER_ID);
        save.setCreateUsername(AuthConstants.AUTH_USER_NAME);
        int res = userTokenMapper.saveAppToken(save);
        if (res < 1) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        return res;
    }
}
