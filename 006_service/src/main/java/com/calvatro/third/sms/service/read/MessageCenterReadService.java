/*
 * Declares the read-only queries of the message center: paged template lists, inner template
 * detail, SMS batch results, single SMS send detail and paged app push results. Each method takes
 * one request object and returns one typed response object, with no checked exceptions declared.
 * Paging inputs travel inside the request types rather than as separate arguments.
 */
package com.calvatro.third.sms.service.read;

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

import io.swagger.annotations.Api;

@Api(value = "MessageCenterReadService")
public interface MessageCenterReadService {

    /**
     * 分页查询模板消息
     * @param queryMessageTemplateRequest
     * @return
     */

    QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest queryMessageTemplateRequest);


    /**
     * 查询模板消息详情
     * @param queryInnerTemplateDetailRequest
     * @return
     */
    QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest);


    /**
     * 批次查询sms短信发送结果
     * @param smsBatchListRequest
     * @return
     */
    QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest);


    /**
     * 查询短信发送详情
     * @param querySmsDetailRequest
     * @return
     */
    QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest querySmsDetailRequest);


    /**
     * 分页查询app推送的结果
     * @param queryAppPushPageRequest
     * @return
     */
    QueryAppPushPageResponse queryAppPushPage(QueryAppPushPageRequest queryAppPushPageRequest);
}
