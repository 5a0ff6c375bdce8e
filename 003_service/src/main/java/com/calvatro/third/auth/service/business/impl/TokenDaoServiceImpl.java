/*
 * Persists app tokens in the token table and mirrors the current token into Redis. refreshToken
 * needs an existing row for the app code; it updates that row with the new token and expiry, then
 * writes the same token and expiry to Redis. saveToken inserts a row holding only credentials and
 * creation data. Both methods run in a transaction that rolls back on any exception, including the
 * AuthException raised when no row is affected.
 */
package com.calvatro.third.auth.service.business.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;

import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.business.TokenDaoService;
import com.calvatro.third.auth.service.constants.AuthConstants;
import com.calvatro.third.auth.service.constants.AuthException;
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
        final ThirdUserTokenPO userToken = userTokenMapper.selectByAppCode(appCode);
        if(userToken == null) {
            throw new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
        }
        // Expiry is now plus the given seconds, so 7200 gives a time two hours from now. The Long
        // goes through its string form to an int, so null fails with NullPointerException and a
        // value beyond int range fails with NumberFormatException.
        final Date expiredTime = DateUtil.offset(new Date(), DateField.SECOND, Integer.parseInt(expiredInSeconds.toString()));
        final int res = userTokenMapper.updateAppToken(new Date(), expiredTime, newToken, appCode, AuthConstants.AUTH_USER_ID, AuthConstants.AUTH_USER_NAME);
        if(res < 1) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        // Redis is written only after the row update succeeded. The key gets the same absolute
        // expiry as the stored row, so the cached token lapses together with it.
        redisUtils.set(TokenKeyEnum.TOKEN.getKey(appCode), newToken);
        redisUtils.expireAt(TokenKeyEnum.TOKEN.getKey(appCode), expiredTime);
        return res;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveToken(String appKey, String appSecret, String thirdCode) {
        // The new row carries no token or expiry; those are filled in later by refreshToken for
        // the same app code.
        final ThirdUserTokenPO save = new ThirdUserTokenPO();
        save.setThirdCode(thirdCode);
        save.setAppKey(appKey);
        save.setAppSecret(appSecret);
        save.setCreateTime(new Date());
        save.setCreateUserid(AuthConstants.AUTH_USER_ID);
        save.setCreateUsername(AuthConstants.AUTH_USER_NAME);
        final int res = userTokenMapper.saveAppToken(save);
        if(res < 1) {
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
        return res;
    }
}
