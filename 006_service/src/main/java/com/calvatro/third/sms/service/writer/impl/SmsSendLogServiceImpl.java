/*
 * Persists one send-log row per call. The row holds the request and the response serialized as
 * JSON, and the attempt is marked as success (1) or failure (0). A null or non-ok response counts
 * as failure. An ok app-push response counts as success only when its data reports success true,
 * and any other ok response counts as success. Every branch sets the same node code and company-id
 * fallback before inserting through the mapper.
 */
package com.calvatro.third.sms.service.writer.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.third.sms.service.mapper.SmsSendLogMapper;
import com.calvatro.third.sms.service.model.SmsSendLogPO;
import com.calvatro.third.sms.service.model.request.SendBaseRequest;
import com.calvatro.third.sms.service.model.response.MessageCenterBaseResponse;
import com.calvatro.third.sms.service.model.response.SendAppPushResponse;
import com.calvatro.third.sms.service.writer.SmsSendLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmsSendLogServiceImpl implements SmsSendLogService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SmsSendLogServiceImpl.class);

    @Autowired
    private SmsSendLogMapper smsSendLogMapper;

    /**
     * Runs in the transaction manager named smsAuthTxManage and rolls back on any Exception,
     * checked ones included, so a failed insert is not committed.
     */
    @Transactional(rollbackFor = Exception.class, transactionManager = "smsAuthTxManage")
    @Override
    public void saveSmsLog(SendBaseRequest sendBaseRequest, MessageCenterBaseResponse messageCenterBaseResponse) {
        SmsSendLogPO smsSendLogPO = new SmsSendLogPO();
        // The system-context company id is only a first value; every branch below overwrites it
        // using the request's company id when that is present.
        smsSendLogPO.setCompanyId(SystemContext.getCompanyId());
        smsSendLogPO.setReq(JSON.toJSONString(sendBaseRequest));
        smsSendLogPO.setRes(JSON.toJSONString(messageCenterBaseResponse));
        // A null response takes the failure path, so the later branches can dereference the
        // response without a null check.
        if (messageCenterBaseResponse == null || !messageCenterBaseResponse.isOk()) {
            //http请求失败
            smsSendLogPO.setContent("http请求失败");
            smsSendLogPO.setSendResult(0);
            // The request is dereferenced here and in every other branch, so callers must pass a
            // non-null request.
            smsSendLogPO.setNodeCode(sendBaseRequest.getNodeCode());
            // Company id is resolved as request value, then system-context value, then the
            // constant 2915. For example, a null request id and a context id of 7 give 7, and both
            // null give 2915.
            smsSendLogPO.setCompanyId(sendBaseRequest.getCompanyId() != null ? sendBaseRequest.getCompanyId() : (SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : 2915));
            LOGGER.info("开始保存发送记录：{}",smsSendLogPO);
            // The affected-row count is only logged; control flow does not depend on it.
            int res = smsSendLogMapper.saveSmsSendLog(smsSendLogPO);
            LOGGER.info("保存发送记录结果：{}",res);
        } else {
            if (messageCenterBaseResponse instanceof SendAppPushResponse) {
                SendAppPushResponse appPushResponse = (SendAppPushResponse) messageCenterBaseResponse;
                // Both null checks guard the Boolean unboxing, so missing data or a null success
                // flag falls through to the failure record.
                if (null != appPushResponse.getData() && null != appPushResponse.getData().getSuccess() && appPushResponse.getData().getSuccess()) {
                    //发送消息成功
                    smsSendLogPO.setContent("http请求成功");
                    smsSendLogPO.setSendResult(1);
                    smsSendLogPO.setNodeCode(sendBaseRequest.getNodeCode());
                    smsSendLogPO.setCompanyId(sendBaseRequest.getCompanyId() != null ? sendBaseRequest.getCompanyId() : (SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : 2915));
                    LOGGER.info("开始准备保存发送记录：{}",smsSendLogPO);
                    int res = smsSendLogMapper.saveSmsSendLog(smsSendLogPO);
                    LOGGER.info("准备保存发送记录的结果：{}",res);
                } else {
                    //请求成功但推送结果不是成功，按失败记录
                    smsSendLogPO.setContent("http请求失败");
                    smsSendLogPO.setSendResult(0);
                    smsSendLogPO.setCompanyId(sendBaseRequest.getCompanyId() != null ? sendBaseRequest.getCompanyId() : (SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : 2915));

                    smsSendLogPO.setNodeCode(sendBaseRequest.getNodeCode());
                    LOGGER.info("开始准备保存发送记录：{}",smsSendLogPO);
                    int res = smsSendLogMapper.saveSmsSendLog(smsSendLogPO);
                    LOGGER.info("准备保存发送记录的结果:{}",res);
                }
            } else {
                // Ok responses of any type other than app push are recorded as successes without
                // looking at their payload.
                smsSendLogPO.setContent("http请求成功");
                smsSendLogPO.setSendResult(1);
                smsSendLogPO.setCompanyId(sendBaseRequest.getCompanyId() != null ? sendBaseRequest.getCompanyId() : (SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : 2915));

                smsSendLogPO.setNodeCode(sendBaseRequest.getNodeCode());
                LOGGER.info("开始保存发送记录：{}",smsSendLogPO);
                int res = smsSendLogMapper.saveSmsSendLog(smsSendLogPO);
                LOGGER.info("保存发送记录结果：{}",res);
            }
        }

    }
}
