/*
 * Declares the read-side message queries: paged in-site template lists, one template's detail, SMS
 * batch lists, SMS detail records and paged app-push records. Each method takes a single request
 * object and returns its own response type. MessageReadServiceImpl implements them as signed GET
 * calls to a remote message center.
 */
package com.calvatro.third.sms.service.writer.message;

import com.calvatro.third.sms.service.request.QueryAppPushPageRequest;
import com.calvatro.third.sms.service.request.QueryInnerTemplateDetailRequest;
import com.calvatro.third.sms.service.request.QueryMessageTemplateRequest;
import com.calvatro.third.sms.service.request.QuerySmsBatchListRequest;
import com.calvatro.third.sms.service.request.QuerySmsDetailRequest;
import com.calvatro.third.sms.service.response.QueryAppPushPageResponse;
import com.calvatro.third.sms.service.response.QueryInnerTemplateDetailResponse;
import com.calvatro.third.sms.service.response.QueryMessageTemplatePageResponse;
import com.calvatro.third.sms.service.response.QuerySmsBatchListResponse;
import com.calvatro.third.sms.service.response.QuerySmsDetailResponse;

/**
 * The shown implementation writes appId, timestamp and sign into most of the request objects it
 * receives.
 */
public interface MessageReadService {
    /**
     * 查询站内信模板分页列表
     */
    QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest);

    /**
     * 查询站内信模板详情
     */
    QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest);

    /**
     * 批次短信列表查询短信接口
     */
    QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest);

    /**
     * 查询短信明细列表
     */
    QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest);

    /**
     * 分页查询app推送记录
     */
    QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest);
}
