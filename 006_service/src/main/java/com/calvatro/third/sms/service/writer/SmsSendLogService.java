/*
 * Declares the one operation that stores a record of a send attempt, built from its request and
 * response bodies.
 */
package com.calvatro.third.sms.service.writer;

import com.calvatro.third.sms.service.model.request.SendBaseRequest;
import com.calvatro.third.sms.service.model.response.MessageCenterBaseResponse;

public interface SmsSendLogService {
    /**
     * 保存发送记录
     * @param request 请求体
     * @param response 响应体
     */
    void saveSmsLog(SendBaseRequest request , MessageCenterBaseResponse response);
}
