/*
 * Declares the write side of the messaging service. It covers single and batch in-site messages,
 * app push, SMS, and sending through a caller-chosen channel. It also covers editing and removing
 * inner templates and cancelling an SMS send. Each method takes one request object and returns its
 * own typed response, so callers get a result type for each operation rather than a shared one.
 * The app-push response returned here is the type that SmsSendLogServiceImpl checks for a data
 * success flag when deciding whether to log a send as successful.
 */
package com.calvatro.third.sms.service.writer.message;

import com.calvatro.third.sms.service.model.request.CancelSmsSendRequest;
import com.calvatro.third.sms.service.model.request.EditInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.RemoveInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.request.SendSiteInnerRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;
import com.calvatro.third.sms.service.model.response.CancelSmsSendResponse;
import com.calvatro.third.sms.service.model.response.EditInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.RemoveInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.SendAppPushResponse;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.model.response.SendBatchInnerMsgResponse;
import com.calvatro.third.sms.service.model.response.SendSiteInnerResponse;
import com.calvatro.third.sms.service.model.response.SendSmsResponse;

public interface MessageWriteService {

    /**
     * 站内信
     */
    SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest req);

    /**
     * 推送消息
     */
    SendAppPushResponse sendAppPushMessage(SendAppPushRequest request);

    /**
     * 发送短信
     */
    SendSmsResponse sendSms(SendSmsRequest request);
    //指定端发送消息
    SendAssignChannelResponse sendAssignChannel(SendAssignChannelRequest request);
    //修改内部模板
    EditInnerTemplateResponse editInnerTemplate (EditInnerTemplateRequest request);
    //移除内部模板
    RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest request);
    //取消短信发送
    CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest request);
    //批量发送站内信
    SendBatchInnerMsgResponse sendInnerMsgBatch(SendBatchInnerMsgRequest request);


}
