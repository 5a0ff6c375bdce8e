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

/**
 * @Description  消息模版读取接口数据层
 **/
public interface MessageReadService {

    /**
     * 分页查询站内消息模板
     */
    QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest);

    /**
     * 查询站内消息模版详情
     */
    QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest);

    /**
     * 查询发送短信批次
     * @param smsBatchListRequest 查询发送短信请求实体
     */
    QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest);

    /**
     * 查询发送短信明细
     * @param smsDetailRequest  查询短信发送明细请求实体
     */
    QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest);

    /**
     * 分页查询app推送记录
     * @param queryAppPushPageRequest  分页查询app推送用户记录请求实体
     */
    QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest);
}
