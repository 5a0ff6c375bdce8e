package com.calvatro.third.sms.service.writer.message;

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

import io.swagger.annotations.Api;

/**
 * 发送接口服务类
 */
@Api(value = "MessageCenterWriteService")
public interface MessageCenterWriteService {

    /**
     * 发送站内信
     */
    SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest sendSiteInnerRequestInputDTO) ;

    /**
     * app推送
     */
    SendAppPushResponse sendAppPush(SendAppPushRequest sendAppPushRequestInputDTO) ;

    /**
     * 发送短信
     */
    SendSmsResponse sendSms(SendSmsRequest sendSmsRequestInputDTO) ;

    /**
     * 编辑站内信模板
     */
    EditInnerTemplateResponse editInnerTemplate(EditInnerTemplateRequest innerTemplateRequestInputDTO) ;

    /**
     * 移除站内信模板
     */
    RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest requestInputDTO) ;

    /**
     * 取消短信发送
     */
    CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest cancelSmsSendRequestInputDTO);
}
