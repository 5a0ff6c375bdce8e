/*
 * Obtains WeChat access tokens and JS API tickets per app code and caches them, with Redis in
 * front of a database table of token rows. getToken tries Redis, then the row, then WeChat, and
 * writes back to each layer that lacked a valid token. refreshToken and refreshJsApiTicket request
 * new values and rewrite both layers with a 110-minute lifetime. Redis keys come from
 * TokenKeyEnum: TOKEN and TICKET are keyed by app code, APPID by WeChat appId. refreshToken ends
 * by calling refreshJsApiTicket with the row's appKey, which that method looks up again.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.third.auth.service.auth.api.business.TokenDaoService;
import com.calvatro.third.auth.service.auth.api.business.TokenService;
import com.calvatro.third.auth.service.auth.api.business.WeChatTokenService;
import com.calvatro.third.auth.service.auth.api.contants.AppCodeEnum;
import com.calvatro.third.auth.service.auth.api.contants.AuthConstants;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.contants.TokenKeyEnum;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.auth.api.model.ThirdUserTokenPO;
import com.calvatro.third.auth.service.auth.api.utils.RedisUtils;
import com.soecode.wxtools.api.WxConfig;
import com.soecode.wxtools.api.WxService;
import com.soecode.wxtools.bean.result.WxError;
import com.soecode.wxtools.exception.WxErrorException;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信公共服务
 */
@Service
public class WeChatTokenServiceImpl implements TokenService, WeChatTokenService {

    private static final Logger LOGGER = LoggerFactory.getLogger(WeChatServiceImpl.class);

    /**
     * Supplies the appId and appSecret recorded on a newly created token row.
     */
    @Autowired
    private WxConfig wxConfig;

    @Autowired
    private WxService wxService;

    @Autowired
    private TokenDaoService tokenDaoService;

    /**
     * Token rows are found by app code (thirdCode) or by appKey (the WeChat appId), and updated by
     * app code.
     */
    @Autowired
    private ThirdUserTokenMapper thirdUserTokenMapper;

    /**
     * Cache for tokens, tickets and appId-to-appCode mappings, each given an absolute expiry
     * through expireAt.
     */
    @Autowired
    private RedisUtils redisUtils;
    /**
     * 获取accessToken
     *
     * @param authorizationInfo 调用方验证信息
     * @return
     */
    @Override
    public String getToken(AuthorizationInfoDTO authorizationInfo) {
        try {
            // 查询
            String redisKey = TokenKeyEnum.TOKEN.getKey(authorizationInfo.getAppCode());
            // A cache hit is returned with no database or WeChat call.
            Object val = redisUtils.get(redisKey);
            if(val != null){
                return (String)val;
            }
            // On a miss, one of three cases follows: no row, a row with an unexpired token, or any
            // other row.
            ThirdUserTokenPO userTokenPO = thirdUserTokenMapper.selectByAppCode(authorizationInfo.getAppCode());
            if(userTokenPO == null) {
                // With no row, a token is fetched and a new row is inserted, its thirdCode fixed
                // to DUO_DIAN_WX_H5's code whatever app code the caller sent.
                String token = wxService.getAccessToken();
                ThirdUserTokenPO thirdUserTokenPO = new ThirdUserTokenPO();
                thirdUserTokenPO.setCreateUsername(AuthConstants.AUTH_USER_NAME);
                thirdUserTokenPO.setCreateUserid(AuthConstants.AUTH_USER_ID);
                thirdUserTokenPO.setCreateTime(new Date());
                thirdUserTokenPO.setAppKey(wxConfig.getAppId());
                thirdUserTokenPO.setAppSecret(wxConfig.getAppSecret());
                thirdUserTokenPO.setThirdCode(AppCodeEnum.DUO_DIAN_WX_H5.getCode());
                thirdUserTokenPO.setToken(token);
                // The row expires 7200 seconds after now, and Redis drops the key 10 minutes
                // earlier. Example: for a token fetched at time T, the row says T+120 min and the
                // cache key lapses at T+110 min, so late misses fall through to the row.
                Date expireDate = DateUtils.addSeconds(new Date(), 7200);
                thirdUserTokenPO.setTokenExpiredTime(expireDate);
                thirdUserTokenPO.setLastRefreshTime(new Date());
                thirdUserTokenPO.setIsAvailable(1);
                thirdUserTokenPO.setIsDeleted(0);
                int res = thirdUserTokenMapper.saveAppToken(thirdUserTokenPO);
                // A failed insert throws before anything is cached.
                if (res<1){
                    throw new AuthException(ExceptionConstants.AUTH_REQUEST_ERROR);
                }
                redisUtils.set(redisKey,token);
                // 设置过期时间
                redisUtils.expireAt(redisKey,DateUtils.addMinutes(expireDate, -10));
                LOGGER.info("获取微信授权token成功");
                return token;
            }else if (userTokenPO.getToken()!=null && userTokenPO.getTokenExpiredTime()!=null && userTokenPO.getTokenExpiredTime().after(new Date())){
                redisUtils.set(redisKey,userTokenPO.getToken());
                // A stored token that has not expired is cached until the row's expiry.
                redisUtils.expireAt(redisKey,userTokenPO.getTokenExpiredTime());
                LOGGER.info("获取微信授权token成功");
                return userTokenPO.getToken();
            }else {
                // This branch handles a row with no token, or an expired one. The new token goes
                // into both cache and row, with a 110-minute lifetime.
                String resToken = wxService.getAccessToken(true);
                redisUtils.set(redisKey,resToken);
                Date expireTime = DateUtils.addMinutes(new Date(), 110);
                redisUtils.expireAt(redisKey,expireTime);
                thirdUserTokenMapper.updateAppToken(new Date(),expireTime,resToken,authorizationInfo.getAppCode(), AuthConstants.AUTH_USER_ID,AuthConstants.AUTH_USER_NAME);
                LOGGER.info("获取微信授权token成功");
                return resToken;
            }

        } catch (WxErrorException errorException) {
            LOGGER.error("获取微信accessToken出现错误：{}", JSON.toJSONString(errorException));
            WxError wxError = errorException.getError();
            // The WeChat error code becomes the AuthException's code string, and the WeChat
            // message becomes its message.
            throw new AuthException(wxError.getErrcode()+"", wxError.getErrmsg());
        }
    }

    /**
     * 刷新token
     *
     * @param authorizationInfo 调用方授权信息
     * @return 新的accessToken
     */
    @Override
    public String refreshToken(AuthorizationInfoDTO authorizationInfo) {
        LOGGER.info("开始刷新微信accessToken:{}",authorizationInfo);
        try {
            // The token is requested before the row is read, so a WeChat error surfaces even for
            // an unknown app code or a token that is then kept.
            String token = wxService.getAccessToken();
            ThirdUserTokenPO userTokenPO = thirdUserTokenMapper.selectByAppCode(authorizationInfo.getAppCode());
            if(userTokenPO==null){
                throw  new AuthException(ExceptionConstants.APP_CODE_NOT_EXISTS);
            }
            // 距离过期还有110分钟以上则不刷新
            if(DateUtils.addMinutes(new Date(), 110).before(userTokenPO.getTokenExpiredTime())){
                LOGGER.info("微信accessToken尚未过期");
                return userTokenPO.getToken();
            }
            Date expireDate = DateUtils.addMinutes(new Date(), 110);
            int res = thirdUserTokenMapper.updateAppToken(new Date(),expireDate,token,authorizationInfo.getAppCode(), AuthConstants.AUTH_USER_ID,AuthConstants.AUTH_USER_NAME);
            // A zero row count throws before Redis is touched, so cache and row keep their old
            // values.
            if (res<1){
                LOGGER.error("更新数据库微信accessToken出现错误");
                throw new AuthException(ExceptionConstants.AUTH_REQUEST_ERROR);
            }
            redisUtils.set(TokenKeyEnum.TOKEN.getKey(authorizationInfo.getAppCode()),token);
            redisUtils.expireAt(TokenKeyEnum.TOKEN.getKey(authorizationInfo.getAppCode()),expireDate);
            // The row's appKey is passed, not the app code; the returned ticket is dropped, and
            // that method requests its own token and rewrites the TOKEN key and row for the row's
            // thirdCode.
            refreshJsApiTicket(userTokenPO.getAppKey());
            return token;
        } catch (WxErrorException e) {
            LOGGER.error("刷新微信accessToken出现错误：{}",JSON.toJSONString(e));
            throw new AuthException(e.getError().getErrcode()+"",e.getError().getErrmsg());
        }
    }

    /**
     * 获取微信jsApi票据
     * @param appCode
     * @return
     */
    @Override
    public String getJsApiTicket(String appCode) {
        LOGGER.info("开始获取微信jsApi票据：{}",appCode);
        try {
            String ticketKey = TokenKeyEnum.TICKET.getKey(appCode);
            Object val = redisUtils.get(ticketKey);
            // A cached ticket is returned as is; only a miss reaches WeChat.
            if(val != null){
                return (String)val;
            }
            String jsApiTicket = wxService.getJsapiTicket();
            // A null ticket is not cached, so the next call asks WeChat again; a non-null one is
            // kept for 7200 seconds.
            if(jsApiTicket!=null){
                redisUtils.set(ticketKey,jsApiTicket);
                redisUtils.expireAt(ticketKey,DateUtils.addSeconds(new Date(),7200));
            }
           LOGGER.info("获取微信jsApi票据完成,是否获取到={}",jsApiTicket != null);
            return jsApiTicket;
        } catch (WxErrorException e) {
            LOGGER.error("获取jsApi票据出现错误:",e);
            // Unlike getToken, the WeChat error code and message are only logged; callers see
            // AUTH_SYSTEM_ERROR.
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
    }

    /**
     * 获取appCode
     * @param appId 微信appId
     * @return
     */
    @Override
    public String getAppCode(String appId){
        String key = TokenKeyEnum.APPID.getKey(appId);
        Object val = redisUtils.get(key);
        if (val!=null){
            return (String) val;
        }
        ThirdUserTokenPO thirdUserTokenPO = thirdUserTokenMapper.selectByAppKey(appId);
        // An unknown appId returns null and caches nothing, so each such call reaches the
        // database.
        if(thirdUserTokenPO==null){
            LOGGER.error("根据appId={}查询appCode出现错误,appCode查询不到",appId);
            return null;
        }
        redisUtils.set(key,thirdUserTokenPO.getThirdCode());
        // A mapping that is found stays cached for 7 days.
        redisUtils.expireAt(key, DateUtils.addDays(new Date(), 7));
        return thirdUserTokenPO.getThirdCode();
    }

    /**
     * 刷新jsApiTicket
     * @param appId
     * @return
     */
    @Override
    public String refreshJsApiTicket(String appId) {
        LOGGER.info("开始刷新微信jsApiTicket:{}", appId);
        try {
            ThirdUserTokenPO userTokenPO = thirdUserTokenMapper.selectByAppKey(appId);
            if(userTokenPO == null){
                LOGGER.error("刷新微信jsApiTicket发生错误,appCode不存在,appId={}",appId);
                return null;
            }
            // A row whose token has already expired takes the plain getJsApiTicket path, which may
            // return a cached ticket without fetching; a null expiry falls through to the full
            // refresh.
            if(userTokenPO.getTokenExpiredTime()!=null && userTokenPO.getTokenExpiredTime().before(new Date())){
                LOGGER.info("刷新微信jsApiTicket发现token过期:{}", appId);
                return this.getJsApiTicket(userTokenPO.getThirdCode());
            }
            // The token is fetched before the ticket. The new token is cached under thirdCode and
            // written back to the row, with the same 110-minute lifetime.
            String access = wxService.getAccessToken(true);
            // Each null return here or below happens before any write, so cache and row keep their
            // previous values.
            if(access==null){
                LOGGER.error("微信jsApiTicket发生错误,请求微信发现access_token不存在");
                return null;
            }
            String ticketKey = TokenKeyEnum.TICKET.getKey(userTokenPO.getThirdCode());
            String jsApiTicket = wxService.getJsapiTicket(true);
            if(jsApiTicket==null){
                LOGGER.error("微信jsApiTicket发生错误,请求微信发现jsApiTicket不存在");
                return null;
            }
            redisUtils.set(ticketKey,jsApiTicket);
            // The ticket key, the token key and the row's expiry are each computed from a separate
            // now, so they can differ by the time between these calls.
            redisUtils.expireAt(ticketKey,DateUtils.addMinutes(new Date(),110));
            redisUtils.set(TokenKeyEnum.TOKEN.getKey(userTokenPO.getThirdCode()),access);
            redisUtils.expireAt(TokenKeyEnum.TOKEN.getKey(userTokenPO.getThirdCode()),DateUtils.addMinutes(new Date(),110));
            thirdUserTokenMapper.updateAppToken(new Date(),DateUtils.addMinutes(new Date(),110),access,userTokenPO.getThirdCode(), AuthConstants.AUTH_USER_ID,AuthConstants.AUTH_USER_NAME);
            LOGGER.info("刷新成功微信jsApiTicket:{}", appId);
            return jsApiTicket;
        } catch (WxErrorException e) {
            LOGGER.error("请求微信获取jsApi票据出现错误：", e);
            // As in getJsApiTicket, the WeChat error reaches callers only as AUTH_SYSTEM_ERROR.
            throw new AuthException(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
    }
}
