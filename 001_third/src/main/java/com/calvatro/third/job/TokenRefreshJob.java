/*
 * XXL-JOB handler registered as "tokenRefresh". On each run it asks the mapper for token rows that
 * need refreshing and calls TokenService.refreshToken once per row, keyed only by the row's
 * third-party code. init and destroy only log around the base lifecycle calls. How often it runs
 * is set in the job scheduler, not in this class.
 */
package com.calvatro.third.job;

import cn.hutool.core.collection.CollectionUtil;

import com.calvatro.third.auth.service.auth.api.business.TokenService;
import com.calvatro.third.auth.service.auth.api.dto.AuthorizationInfoDTO;
import com.calvatro.third.auth.service.auth.api.mapper.ThirdUserTokenMapper;
import com.calvatro.third.auth.service.auth.api.model.ThirdUserTokenPO;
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
 * tokenRefresh 定时刷新所有API 的token
 */
@Component
@JobHandler("tokenRefresh")
public class TokenRefreshJob extends IJobHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(TokenRefreshJob.class);

    @Autowired
    private TokenService tokenService;

    @Autowired
    private ThirdUserTokenMapper userTokenMapper;

    /**
     * 查询需要刷新的token时使用的时间间隔（秒）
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
        // The interval comes from task.refresh.intervalSeconds, defaulting to 300, and is passed
        // unchanged to the mapper query, which decides which rows count as due.
        List<ThirdUserTokenPO> userTokens = userTokenMapper.selectNeedRefreshToken(interval);
        // CollectionUtil.isEmpty treats both null and an empty list as empty, so no due rows means
        // a successful run with no refresh calls.
        if (CollectionUtil.isEmpty(userTokens)) {
            XxlJobLogger.log("刷新token查询暂时未有符合条件的记录");
            return ReturnT.SUCCESS;
        }
        XxlJobLogger.log("当前开始刷新tokens={},数量大小={}", userTokens, userTokens.size());
        for (ThirdUserTokenPO userToken : userTokens) {
            // A new DTO is built for each row with only appCode set, so each refresh is identified
            // by the row's third-party code alone.
            AuthorizationInfoDTO infoDTO = new AuthorizationInfoDTO();
            infoDTO.setAppCode(userToken.getThirdCode());
            // There is no try/catch here. An exception from one refresh stops the loop, and the
            // remaining rows stay unrefreshed until a later run picks them up.
            tokenService.refreshToken(infoDTO);
        }
        // Reached only when every refreshToken call returned without throwing; their results are
        // not checked.
        XxlJobLogger.log("刷新token成功！");
        return ReturnT.SUCCESS;
    }

    @Override
    public void destroy() throws InvocationTargetException, IllegalAccessException {
        super.destroy();
        LOGGER.info("定时刷新token的job开始销毁...");
    }


}
