/*
 * Exposes the write side of the message center over REST under /jzt/message/write. It can send
 * SMS, app push and site inner messages, and edit or remove inner message templates. Every handler
 * binds a JSON body, validates it with @Valid, hands it unchanged to MessageWriteService, and
 * wraps the result with the inherited returnSuccess. These state-changing calls are all mapped to
 * GET while reading a request body, so clients must send the payload in the body of a GET request.
 */
package com.calvatro.third.sms.service.action;

import com.calvatro.third.sms.service.model.request.EditInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.RemoveInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendSiteInnerRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;
import com.calvatro.third.sms.service.model.response.EditInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.SendAppPushResponse;
import com.calvatro.third.sms.service.model.response.SendSmsResponse;
import com.calvatro.third.sms.service.web.ApiOutputDTO;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @description: 写消息管理（短信、app push、站内信）
 *
 */
@Api(value = "MessageCenter-ACME", tags = "示例企业写消息中心对接api")
@RestController
@RequestMapping("/jzt/message/write")
public class MessageCenterWriteAction extends ApiBaseAction {

    /**
     * Spring injects this service, and all five write endpoints share it.
     */
    @Autowired
    private MessageWriteService messageWriteService;

    /**
     * 发送短信
     * @param sendSmsRequest
     * @return
     */
    @ApiOperation(value = "发送短信")
    @GetMapping("/sendSms")
    public ApiOutputDTO<SendSmsResponse> sendSms(@RequestBody @Valid SendSmsRequest sendSmsRequest) {
        // No retry or error translation happens here, so a failure thrown by sendSms propagates
        // out of the handler.
        return returnSuccess(messageWriteService.sendSms(sendSmsRequest));
    }


    /**
     * 发送app push消息
     * @param sendAppPushRequest
     * @return
     */
    @ApiOperation(value = "发送app push消息")
    @GetMapping("/sendAppPush")
    public ApiOutputDTO<SendAppPushResponse> sendAppPush(@RequestBody @Valid SendAppPushRequest sendAppPushRequest) {
        // The endpoint is sendAppPush, but it delegates to sendAppPushMessage on the service.
        return returnSuccess(messageWriteService.sendAppPushMessage(sendAppPushRequest));
    }

    /**
     * 编辑站内信模板
     * @param editInnerTemplateRequest
     * @return
     */
    @ApiOperation(value = "编辑站内信模板")
    @GetMapping("/editTemplate")
    public ApiOutputDTO<EditInnerTemplateResponse> editTemplate(@RequestBody @Valid EditInnerTemplateRequest editInnerTemplateRequest) {
        // The edited template request goes through unchanged, and the service's
        // EditInnerTemplateResponse becomes the payload.
        return returnSuccess(messageWriteService.editInnerTemplate(editInnerTemplateRequest));
    }

    /**
     * 删除站内信模板
     * @param removeInnerTemplateRequest
     * @return
     */
    @ApiOperation(value = "移除站内信消息模板")
    @GetMapping("/removeTemplate")
    public ApiOutputDTO<?> removeTemplate(@RequestBody @Valid RemoveInnerTemplateRequest removeInnerTemplateRequest) {
        return returnSuccess(messageWriteService.removeInnerTemplate(removeInnerTemplateRequest));
    }

    /**
     * 发送站内信
     * @param sendSiteInnerRequest
     * @return
     */
    @ApiOperation(value = "发送站内信")
    @GetMapping("/sendInnerMsg")
    public ApiOutputDTO<?> sendInnerMsg(@RequestBody @Valid SendSiteInnerRequest sendSiteInnerRequest) {
        // Sending an inner message also uses a wildcard result, so this signature does not fix the
        // payload type.
        return returnSuccess(messageWriteService.sendInnerMessage(sendSiteInnerRequest));
    }

}
