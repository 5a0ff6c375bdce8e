/*
 * MyBatis mapper for third-party token rows. It inserts a row, looks one up by app key (with or
 * without the secret) or by third-party code, updates a token by code, and lists the rows due for
 * refresh. Each @Param name is the name the mapped SQL must use, so renaming one means changing
 * the statement too.
 */
package com.calvatro.third.auth.service.auth.api.mapper;

import com.calvatro.third.auth.service.auth.api.model.ThirdUserTokenPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Title: ThirdUserTokenMapper
 * @Description: token相关sql
 */
public interface ThirdUserTokenMapper {

    int saveAppToken(@Param("appToken") ThirdUserTokenPO thirdUserToken);

    ThirdUserTokenPO selectByAppKeyAndAppSecret(@Param("appKey") String appKey, @Param("appSecret") String appSecret);

    /**
     * Finds the row by its appKey alone (for WeChat, the official account's app id).
     */
    ThirdUserTokenPO selectByAppKey(@Param("appKey") String appKey);

    /**
     * The int result is the affected-row count that MyBatis reports for the update.
     */
    int updateAppToken(@Param("refreshTime") Date refreshTime,@Param("expiredTime") Date expiredTime, @Param("newToken") String newToken,@Param("thirdCode") String thirdCode,
                       @Param("updateUserid") Long updateUserid, @Param("updateUsername") String updateUsername);

    ThirdUserTokenPO selectByAppCode(@Param("appCode") String thirdCode);

    List<ThirdUserTokenPO> selectNeedRefreshToken(@Param("interval") Integer interval);
}
