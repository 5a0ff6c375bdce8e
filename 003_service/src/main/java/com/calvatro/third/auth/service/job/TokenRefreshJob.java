/*
 * Scheduled XXL-Job handler, registered as "tokenRefresh", that asks the token mapper for the
 * records due for refresh and hands each record's third-party code to TokenService.refreshToken,
 * one at a time in list order. The execute parameter is ignored, and init and destroy only add a
 * log line around the framework's own lifecycle calls.
 */
package com.calvatro.third.auth.service.job;

import cn.hutool.core.collection.CollectionUtil;

import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.business.TokenService;
import com.calvatro.third.auth.service.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.model.ThirdUserTokenPO;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Title: TokenRefreshJob
 * @Description: 定时刷新token的job
 */
@Component
@JobHandler(value = "tokenRefresh")
public class TokenRefreshJob extends IJobHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(TokenRefreshJob.class);

    @Autowired
    private TokenService tokenService;

    @Autowired
    private ThirdUserTokenMapper userTokenMapper;

    /**
     * Passed unchanged to selectNeedRefreshToken, whose SQL decides what the number means; it is
     * 300 when the property is unset.
     */
    @Value("${task.refresh.intervalSeconds:300}")
    private Integer interval;

    @Override
    public void init() throws InvocationTargetException, IllegalAccessException {
        super.init();
        LOGGER.info("定时刷新token的job开始初始化");
    }

    @Override
    public ReturnT<String> execute(String param) {
        XxlJobLogger.log("开始跑刷新token任务");
        List<ThirdUserTokenPO> userTokens = userTokenMapper.selectNeedRefreshToken(interval);
        // hutool's isEmpty is true for null as well as for an empty list, so either one ends the
        // run as a success with nothing refreshed.
        if (CollectionUtil.isEmpty(userTokens)) {
            XxlJobLogger.log("刷新token查询暂时未有符合条件的记录");
            return ReturnT.SUCCESS;
        }
        XxlJobLogger.log("当前开始刷新tokens={},数量大小={}", userTokens, userTokens.size());
        // An exception from refreshToken is not caught here, so it ends the run and leaves the
        // later records for the next run.
        for (ThirdUserTokenPO userToken : userTokens) {
            // Only the app code is filled in, so refreshToken gets nothing else from the record.
            AuthorizationInfoDTO infoDTO = new AuthorizationInfoDTO();
            infoDTO.setAppCode(userToken.getThirdCode());
            tokenService.refreshToken(infoDTO);
        }
        XxlJobLogger.log("刷新token成功！");
        return ReturnT.SUCCESS;
    }

    @Override
    public void destroy() throws InvocationTargetException, IllegalAccessException {
        super.destroy();
        LOGGER.info("定时刷新token的job开始销毁...");
    }

}
