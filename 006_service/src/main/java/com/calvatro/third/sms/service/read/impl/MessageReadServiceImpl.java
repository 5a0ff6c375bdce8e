/*
 * Queries a remote message center over HTTP GET for in-site message templates, SMS send batches,
 * SMS send details and app push records. Each method follows the same steps. It takes the current
 * time in milliseconds and computes a sign with Md5Utils.encrypt from the configured appId,
 * appSecret and that time. It then builds the URL from the base URL, an endpoint path and appId,
 * timestamp and sign query parameters, appends each non-null filter from the request, and returns
 * the body that the injected RestTemplate deserializes. Apart from the injected beans, the methods
 * share no state, and each call is signed on its own with its own timestamp.
 */
package com.calvatro.third.sms.service.read.impl;

import com.calvatro.third.sms.service.configure.properties.MessageCenterUrlProperties;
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
import com.calvatro.third.sms.service.utils.Md5Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * @Description  消息读取实现层
 **/
@Service("messageReadServiceImpl")
public class MessageReadServiceImpl implements MessageReadService {

    /**
     * Logs every incoming request and every returned body at info level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageReadServiceImpl.class);

    /**
     * The qualifier selects the RestTemplate bean named smsRestTemplate, so whatever that bean is
     * configured with applies to every call made here.
     */
    @Autowired
    @Qualifier("smsRestTemplate")
    private RestTemplate smsRestTemplate;

    /**
     * Supplies the base URL, one path per endpoint, and the appId and appSecret used for signing.
     */
    @Autowired
    private MessageCenterUrlProperties messageCenterUrlProperties;

    /**
     * 分页查询站内消息模板
     */
    @Override
    public QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest) {
        LOGGER.info("开始分页查询站内信消息模板：{}", messageTemplateRequest);
        // This one value feeds both the sign and the timestamp parameter, so the two always match
        // within a call.
        Long timestamp = System.currentTimeMillis();
        // The signer receives appId as a Long, while the URL uses getAppId() as it is configured.
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), timestamp);
        // The URL is baseUrl plus the endpoint path plus the signed query, e.g. appId 10 and
        // timestamp 1234 give "?appId=10&timestamp=1234&sign=...".
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getInnerMsgTemplatePageUrl() +
                "?appId=" + messageCenterUrlProperties.getAppId() + "&timestamp=" + timestamp + "&sign=" + sign;
        // Besides the signed query, only the paging fields of the request go into the URL.
        if (messageTemplateRequest.getCurrPage() != null){
            // For example, currPage 2 and pageSize 20 append "&currPage=2&pageSize=20"; a null
            // field is left out of the URL entirely.
            url += "&currPage=" + messageTemplateRequest.getCurrPage();
        }
        if (messageTemplateRequest.getPageSize() != null){
            url += "&pageSize=" + messageTemplateRequest.getPageSize();
        }
        // getForEntity also keeps the status and headers, but only the body is returned, and the
        // body is null when the response carries none.
        ResponseEntity<QueryMessageTemplatePageResponse> responseEntity = smsRestTemplate.getForEntity(url, QueryMessageTemplatePageResponse.class);
        LOGGER.info("查询站内信消息模板列表结果：{}", responseEntity.getBody());
        return responseEntity.getBody();
    }

    /**
     * 查询站内消息模版详情
     */
    @Override
    public QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest) {
        LOGGER.info("开始查询站内信消息模板详情:{}", queryInnerTemplateDetailRequest);
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        // The same signed query prefix as the template page query, pointed at the template detail
        // path.
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getInnerMsgTemplateDetailUrl() +
                "?appId=" + messageCenterUrlProperties.getAppId() + "&timestamp=" + ts + "&sign=" + sign;

        // Writes appId, timestamp and sign back into the caller's request object; the URL already
        // carries the same values, so these setters do not change what is sent.
        queryInnerTemplateDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        queryInnerTemplateDetailRequest.setTimestamp(ts);
        queryInnerTemplateDetailRequest.setSign(sign);

        // Without a templateCode, the request goes out with only the signed query parameters.
        if (queryInnerTemplateDetailRequest.getTemplateCode() != null){
            url += "&templateCode=" + queryInnerTemplateDetailRequest.getTemplateCode();
        }
        ResponseEntity<QueryInnerTemplateDetailResponse> responseEntity = smsRestTemplate.getForEntity(url, QueryInnerTemplateDetailResponse.class);
        LOGGER.info("查询站内信消息模板详情结果:{}", responseEntity.getBody());
        return responseEntity.getBody();
    }

    /**
     * 查询发送短信批次
     * @param smsBatchListRequest 查询发送短信请求实体
     */
    @Override
    public QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest) {
        LOGGER.info("开始批次查询短信发送结果：{}",smsBatchListRequest);
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        // Batch queries use the querySmsListDetailUrl path.
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getQuerySmsListDetailUrl() +
                "?appId=" + messageCenterUrlProperties.getAppId() + "&timestamp=" + ts + "&sign=" + sign;

        // As in the detail query, the caller's request object is left holding the signing values.
        smsBatchListRequest.setAppId(messageCenterUrlProperties.getAppId());
        smsBatchListRequest.setTimestamp(ts);
        smsBatchListRequest.setSign(sign);
        // Each non-null filter is appended in this fixed order, with the paging fields last;
        // unlike querySmsDetail, endTime is not read here.
        if (smsBatchListRequest.getSmsListId() != null){
            url += "&smsListId=" + smsBatchListRequest.getSmsListId();
        }
        if (smsBatchListRequest.getTemplateId() != null){
            url += "&templateId=" + smsBatchListRequest.getTemplateId();
        }
        if (smsBatchListRequest.getSmsDetailId() != null){
            url += "&smsDetailId=" + smsBatchListRequest.getSmsDetailId();
        }
        if (smsBatchListRequest.getStartTime() != null){
            url += "&startTime=" + smsBatchListRequest.getStartTime();
        }
        if (smsBatchListRequest.getCurrPage() != null){
            url += "&currPage=" + smsBatchListRequest.getCurrPage();
        }
        if (smsBatchListRequest.getPageSize() != null){
            url += "&pageSize=" + smsBatchListRequest.getPageSize();
        }
        // getForObject returns only the deserialized body, which is null when the response has
        // none.
        QuerySmsBatchListResponse batchListResponse = smsRestTemplate.getForObject(url, QuerySmsBatchListResponse.class);
        LOGGER.info("查询批次短信发送结果：{}", batchListResponse);
        return batchListResponse;
    }

    /**
     * 查询发送短信明细
     * @param smsDetailRequest  查询短信发送明细请求实体
     */
    @Override
    public QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest) {
        LOGGER.info("开始查询短信发送明细：{}", smsDetailRequest);
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        // This query sends no paging parameters, only the five optional filters below.
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getQuerySmsDetailUrl() +
                "?appId=" + messageCenterUrlProperties.getAppId() + "&timestamp=" + ts + "&sign=" + sign;
        // For example, smsListId 5 with every other filter null adds only "&smsListId=5".
        if (smsDetailRequest.getSmsListId() != null){
            url += "&smsListId=" + smsDetailRequest.getSmsListId();
        }
        if (smsDetailRequest.getTemplateId() != null){
            url += "&templateId=" + smsDetailRequest.getTemplateId();
        }
        if (smsDetailRequest.getEndTime() != null){
            url += "&endTime=" + smsDetailRequest.getEndTime();
        }
        if (smsDetailRequest.getSmsDetailId() != null){
            url += "&smsDetailId=" + smsDetailRequest.getSmsDetailId();
        }
        if (smsDetailRequest.getStartTime() != null){
            url += "&startTime=" + smsDetailRequest.getStartTime();
        }

        // These setters run after the URL is complete, so they affect only the caller's object and
        // not the request that is sent.
        smsDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        smsDetailRequest.setTimestamp(ts);
        smsDetailRequest.setSign(sign);

        QuerySmsDetailResponse detailResponse = smsRestTemplate.getForObject(url, QuerySmsDetailResponse.class);
        LOGGER.info("查询短信发送明细结果：{}", detailResponse);
        return detailResponse;
    }

    /**
     * 分页查询app推送记录
     * @param queryAppPushPageRequest  分页查询app推送用户记录请求实体
     */
    @Override
    public QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest) {
        LOGGER.info("开始分页查询app推送记录：{}",queryAppPushPageRequest);
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        // Push records use the queryAppPushUserPageUrl path with the same signed prefix.
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getQueryAppPushUserPageUrl() +
                "?appId=" + messageCenterUrlProperties.getAppId() + "&timestamp=" + ts + "&sign=" + sign;
        // Fills the caller's request with the signing values before the filters are read; none of
        // the filters read below are touched by these setters.
        queryAppPushPageRequest.setAppId(messageCenterUrlProperties.getAppId());
        queryAppPushPageRequest.setTimestamp(ts);
        queryAppPushPageRequest.setSign(sign);

        // Only templateId, endTime and pushAppId are passed as query filters for this endpoint,
        // followed by the paging fields.
        if (queryAppPushPageRequest.getTemplateId() != null){
            // Each value is concatenated using its string form, so a templateId of 7 becomes
            // "&templateId=7".
            url += "&templateId=" + queryAppPushPageRequest.getTemplateId();
        }
        if (queryAppPushPageRequest.getEndTime() != null){
            url += "&endTime=" + queryAppPushPageRequest.getEndTime();
        }
        if (queryAppPushPageRequest.getPushAppId() != null){
            url += "&pushAppId=" + queryAppPushPageRequest.getPushAppId();
        }
        if (queryAppPushPageRequest.getCurrPage() != null){
            url += "&currPage=" + queryAppPushPageRequest.getCurrPage();
        }
        if (queryAppPushPageRequest.getPageSize() != null){
            url += "&pageSize=" + queryAppPushPageRequest.getPageSize();
        }

        // The extra request argument reaches RestTemplate only as a URI variable, used to expand
        // {…} placeholders in the URL; the filters themselves travel only in the query string
        // built above.
        QueryAppPushPageResponse pageResponse = smsRestTemplate.getForObject(url, QueryAppPushPageResponse.class, queryAppPushPageRequest);
        // The result is logged and returned as is, including null when the response has no body.
        LOGGER.info("分页查询app推送记录的结果：{}", pageResponse);
        return pageResponse;
    }
}
