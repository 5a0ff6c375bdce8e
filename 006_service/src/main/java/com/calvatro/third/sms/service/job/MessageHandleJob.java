/*
 * Scheduled job handler registered with XXL-JOB under the name messageHandleJob. Each run only
 * logs the parameter it receives and reports success; it does no other work.
 */
package com.calvatro.third.sms.service.job;

import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@JobHandler("messageHandleJob")
public class MessageHandleJob extends IJobHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageHandleJob.class);

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        LOGGER.info("开始跑定时任务job,请求参数：{}", param);
        // Writing to XxlJobLogger as well as SLF4J makes the parameter appear in the scheduler's
        // per-run log, not only in the application log.
        XxlJobLogger.log("开始跑定时任务job,请求参数：{}", param);
        // Success is returned for any parameter, including null or empty.
        return ReturnT.SUCCESS;
    }


    @Override
    public void destroy() throws InvocationTargetException, IllegalAccessException {
        // The parent's destroy runs before the log line, so the message is written after base
        // cleanup has finished.
        super.destroy();
        LOGGER.info("定时刷新token的job开始销毁...");
    }

}
