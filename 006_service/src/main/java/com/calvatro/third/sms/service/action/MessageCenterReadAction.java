/*
 * Exposes the read side of the message center over REST under /jzt/message/read. It covers SMS
 * send detail, SMS batch results, paged app push results, inner template detail and paged template
 * lists. Each handler binds a JSON request body, lets bean validation check it, passes it
 * unchanged to MessageReadService, and wraps the returned object with the inherited returnSuccess.
 * No handler does its own branching or error handling, so any exception from validation or from
 * the service leaves the handler unhandled here.
 */
package com.calvatro.third.sms.service.action;

import com.calvatro.third.sms.service.model.request.QueryAppPushPageRequest;
import com.calvatro.third.sms.service.model.request.QueryInnerTemplateDetailRequest;
import com.calvatro.third.sms.service.model.request.QueryMessageTemplateRequest;
import com.calvatro.third.sms.service.model.request.QuerySmsBatchListRequest;
import com.calvatro.third.sms.service.model.request.QuerySmsDetailRequest;
import com.calvatro.third.sms.service.model.response.QueryAppPushPageResponse;
import com.calvatro.third.sms.service.model.response.QueryInnerTemplateDetailResponse;
import com.calvatro.third.sms.service.model.response.QueryMessageTemplatePageResponse;
import com.calvatro.third.sms.service.model.response.QuerySmsDetailResponse;
import com.calvatro.third.sms.service.web.ApiOutputDTO;
import com.calvatro.third.sms.service.read.MessageReadService;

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
 * @description: 短信消息推送中心读消息管理action
 *
 */
@Api(value = "MessageReadCenter-ACME", tags = "示例企业读消息中心对接api")
@RestController
@RequestMapping("/jzt/message/read")
public class MessageCenterReadAction  extends ApiBaseAction {

    /**
     * Spring injects this service when the controller is created. Every endpoint in this class
     * delegates to it and shares this one instance.
     */
    @Autowired
    private MessageReadService messageReadService;


    /**
     * 查询短信发送详情
     * @param querySmsDetailRequest
     * @return
     */
    @ApiOperation(value = "查询短信发送详情")
    @GetMapping("/querySmsDetail")
    public ApiOutputDTO<QuerySmsDetailResponse> querySmsDetail(@RequestBody @Valid QuerySmsDetailRequest querySmsDetailRequest) {
        // The service result is wrapped as it is, without a null or content check, so whatever the
        // service returns becomes the payload.
        return returnSuccess(messageReadService.querySmsDetail(querySmsDetailRequest));
    }

    /**
     * 批次查询sms短信发送结果
     * @param smsBatchListRequest
     * @return
     */
    @ApiOperation(value = "批次查询sms短信发送结果")
    @GetMapping("/querySmsBatchList")
    public ApiOutputDTO<?> querySmsBatchList(@RequestBody @Valid QuerySmsBatchListRequest smsBatchListRequest) {
        return returnSuccess(messageReadService.querySmsBatchList(smsBatchListRequest));
    }

    /**
     * 分页查询app推送的结果
     * @param queryAppPushPageRequest
     * @return
     */
    @ApiOperation(value = "分页查询app推送的结果")
    @GetMapping("/queryAppPushPageRes")
    public ApiOutputDTO<QueryAppPushPageResponse> queryAppPushPageRes(@RequestBody @Valid QueryAppPushPageRequest queryAppPushPageRequest) {
        // The service method called here is queryAppPushPageRes, and its paged result is wrapped
        // unchanged.
        return returnSuccess(messageReadService.queryAppPushPageRes(queryAppPushPageRequest));
    }

    /**
     * 查询模板消息详情
     * @param queryInnerTemplateDetailRequest
     * @return
     */
    @ApiOperation(value = "查询模板消息详情")
    @GetMapping("/queryInnerTemplateDetail")
    public ApiOutputDTO<QueryInnerTemplateDetailResponse> queryInnerTemplateDetail(@RequestBody @Valid QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest) {
        // Template detail lookup goes straight through to the service; the request's fields are
        // not read here.
        return returnSuccess(messageReadService.queryInnerTemplateDetail(queryInnerTemplateDetailRequest));
    }

    /**
     * 分页查询模板消息
     * @param queryMessageTemplateRequest
     * @return
     */
    @ApiOperation(value = "分页查询模板消息")
    @GetMapping("/queryMessageTemplatePage")
    public ApiOutputDTO<QueryMessageTemplatePageResponse> queryMessageTemplatePage(@RequestBody @Valid QueryMessageTemplateRequest queryMessageTemplateRequest) {
        // Paging parameters travel inside the request object to the service, which returns the
        // page response that is wrapped here.
        return returnSuccess(messageReadService.queryMessageTemplatePage(queryMessageTemplateRequest));
    }

}
