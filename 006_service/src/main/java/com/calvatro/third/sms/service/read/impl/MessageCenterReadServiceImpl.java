/*
 * Provides five read-only message-center queries: in-site message template pages, template detail,
 * SMS batch results, SMS send records and app push pages. Each method logs the request, passes it
 * unchanged to the injected MessageReadService, logs the result and returns it as is. The class
 * holds no per-call state, so the methods can be called in any order and from several threads, as
 * far as the delegate allows. If the delegate throws, the exception propagates and the result line
 * is never logged.
 */
package com.calvatro.third.sms.service.read.impl;

import com.calvatro.third.sms.service.read.MessageCenterReadService;
import com.calvatro.third.sms.service.model.request.QueryAppPushPageRequest;
import com.calvatro.third.sms.service.model.request.QueryInnerTemplateDetailRequest;
import com.calvatro.third.sms.service.model.request.QueryMessageTemplateRequest;
import com.calvatro.third.sms.service.model.request.QuerySmsBatchListRequest;
import com.calvatro.third.sms.service.model.request.QuerySmsDetailRequest;
import com.calvatro.third.sms.service.model.response.QueryAppPushPageResponse;
import com.calvatro.third.sms.service.model.response.QueryInnerTemplateDetailResponse;
import com.calvatro.third.sms.service.model.response.QueryMessageTemplatePageResponse;
import com.calvatro.third.sms.service.model.response.QuerySmsBatchListResponse;
import com.calvatro.third.sms.service.model.response.QuerySmsDetailResponse;
import com.calvatro.third.sms.service.read.MessageReadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @title: messageCenterReadService实现类
 */
@Service
public class MessageCenterReadServiceImpl implements MessageCenterReadService {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageCenterReadServiceImpl.class);

    /**
     * Spring injects this delegate by field and every method dereferences it, so an instance built
     * without the container fails each call with a NullPointerException.
     */
    @Autowired
    private MessageReadService messageReadService;

    private static final String CODE_SUCCESS = "0";
    private static final String SUCCESS_MSG = "success";

    @Override
    public QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest inputDTO) {
        // Both log lines render their argument through toString at INFO level on every call. A
        // null request is logged as null and still handed to the delegate.
        LOGGER.info("开始分页查询站内信模板：{}", inputDTO);
        QueryMessageTemplatePageResponse pageResponse = messageReadService.queryMessageTemplatePage(inputDTO);
        LOGGER.info("分页查询站内信模板结果：{}", pageResponse);
        return pageResponse;
    }

    @Override
    public QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest inputDTO) {
        LOGGER.info("开始查询站内信模板详情：{}", inputDTO);
        // The delegate's result is neither checked nor wrapped, so a null detail reaches the
        // caller unchanged.
        QueryInnerTemplateDetailResponse detailResponse = messageReadService.queryInnerTemplateDetail(inputDTO);
        LOGGER.info("查询站内信模板详情的结果：{}", detailResponse);
        return detailResponse;
    }

    @Override
    public QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest querySmsBatchListRequestInputDTO) {
        LOGGER.info("开始批量查询短信发送结果:{}", querySmsBatchListRequestInputDTO);
        // The request goes through without paging checks; any limits on currPage or pageSize are
        // left to the delegate.
        QuerySmsBatchListResponse smsBatchListResponse = messageReadService.querySmsBatchList(querySmsBatchListRequestInputDTO);
        LOGGER.info("查询批量短信发送结果：{}", smsBatchListResponse);
        return smsBatchListResponse;
    }

    @Override
    public QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequestInputDTO) {
        LOGGER.info("开始查询短信发送记录：{}", smsDetailRequestInputDTO);
        QuerySmsDetailResponse smsDetailResponse = messageReadService.querySmsDetail(smsDetailRequestInputDTO);
        LOGGER.info("查询短信发送记录的结果：{}", smsDetailResponse);
        return smsDetailResponse;
    }

    @Override
    public QueryAppPushPageResponse queryAppPushPage(QueryAppPushPageRequest appPushPageRequestInputDTO) {
        LOGGER.info("开始分页查询app推送的结果：{}", appPushPageRequestInputDTO);
        // The delegate method here is named queryAppPushPageRes, unlike its siblings, and its page
        // result is returned unmodified.
        QueryAppPushPageResponse pageResponse = messageReadService.queryAppPushPageRes(appPushPageRequestInputDTO);
        LOGGER.info("分页查询app推送结果：{}", pageResponse);
        return pageResponse;
    }
}
