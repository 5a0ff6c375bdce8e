/*
 * Implements the write side of the message center as a thin logging layer. Each method logs the
 * incoming request, passes it unchanged to the injected MessageWriteService and returns that
 * service's result as is. Four of the six methods also log the result, while sendInnerMessage and
 * cancelSmsSend return without doing so. No checks or conversion happen here, so null requests and
 * failures surface from MessageWriteService.
 */
package com.calvatro.third.sms.service.writer.message.impl;

import com.calvatro.third.sms.service.model.request.CancelSmsSendRequest;
import com.calvatro.third.sms.service.model.request.EditInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.RemoveInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendSiteInnerRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;
import com.calvatro.third.sms.service.model.response.CancelSmsSendResponse;
import com.calvatro.third.sms.service.model.response.EditInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.RemoveInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.SendAppPushResponse;
import com.calvatro.third.sms.service.model.response.SendSiteInnerResponse;
import com.calvatro.third.sms.service.model.response.SendSmsResponse;
import com.calvatro.third.sms.service.writer.message.MessageCenterWriteService;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so injection by name must use
 * "messageCenterWriteServiceImpl".
 */
@Service("messageCenterWriteServiceImpl")
public class MessageCenterWriteServiceImpl implements MessageCenterWriteService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageCenterWriteServiceImpl.class);
    /**
     * Field-injected, with no constructor taking it, so outside Spring it stays null and every
     * method here would throw NullPointerException.
     */
    @Autowired
    private MessageWriteService messageWriteService;

    @Override
    public SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest sendSiteInnerRequestInputDTO) {
        LOGGER.info("开始发送站内信:{}", sendSiteInnerRequestInputDTO);
        // Unlike most methods here, the result is returned without being logged.
        return messageWriteService.sendInnerMessage(sendSiteInnerRequestInputDTO);
    }

    @Override
    public SendAppPushResponse sendAppPush(SendAppPushRequest sendAppPushRequestInputDTO) {
        LOGGER.info("开始发送app推送消息：{}", sendAppPushRequestInputDTO);
        // Delegates to sendAppPushMessage, whose name differs from this interface method.
        SendAppPushResponse appPushResponse = messageWriteService.sendAppPushMessage(sendAppPushRequestInputDTO);
        LOGGER.info("开始发送app推送的结果：{}",appPushResponse);
        return appPushResponse;
    }

    @Override
    public SendSmsResponse sendSms(SendSmsRequest sendSmsRequestInputDTO) {
        LOGGER.info("开始发送短信：{}",sendSmsRequestInputDTO);
        SendSmsResponse sendSmsResponse=messageWriteService.sendSms(sendSmsRequestInputDTO);
        LOGGER.info("发送短信结果：{}",sendSmsResponse);
        return sendSmsResponse;
    }

    @Override
    public EditInnerTemplateResponse editInnerTemplate(EditInnerTemplateRequest innerTemplateRequestInputDTO) {
        LOGGER.info("开始编辑站内信模板：{}",innerTemplateRequestInputDTO);
        EditInnerTemplateResponse editInnerTemplateResponse=messageWriteService.editInnerTemplate(innerTemplateRequestInputDTO);
        LOGGER.info("编辑站内信模板结果：{}",editInnerTemplateResponse);
        return editInnerTemplateResponse;
    }

    @Override
    public RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest requestInputDTO) {
        LOGGER.info("开始移除站内信模板：{}",requestInputDTO);
        RemoveInnerTemplateResponse response=messageWriteService.removeInnerTemplate(requestInputDTO);
        LOGGER.info("移除站内信模板的结果：{}",response);
        return response;
    }

    @Override
    public CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest cancelSmsSendRequestInputDTO) {
        LOGGER.info("开始取消短信发送：{}",cancelSmsSendRequestInputDTO);
        // As in sendInnerMessage, no result log is written before returning.
        return messageWriteService.cancelSmsSend(cancelSmsSendRequestInputDTO);
    }
}
