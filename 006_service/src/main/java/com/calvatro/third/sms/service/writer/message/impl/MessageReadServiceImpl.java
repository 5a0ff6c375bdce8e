/*
 * Implements the read queries by calling a remote message center with HTTP GET through the
 * injected socialRestTemplate. Every method follows the same steps. It takes the current time in
 * milliseconds and signs it with Md5Utils.encrypt together with the configured appId and
 * appSecret. It builds the URL from baseUrl plus an endpoint path, with appId, timestamp and sign
 * as the first query parameters, and then appends each non-null optional request field. The
 * response body is mapped straight onto the method's response type and returned, and no state is
 * kept between calls.
 */
package com.calvatro.third.sms.service.writer.message.impl;

import com.calvatro.third.sms.service.configure.properties.MessageCenterUrlProperties;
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
import com.calvatro.third.sms.service.utils.Md5Utils;
import com.calvatro.third.sms.service.writer.message.MessageReadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * The bean name is fixed to "messageReadServiceImpl" for injection by name.
 */
@Service("messageReadServiceImpl")
public class MessageReadServiceImpl implements MessageReadService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageReadServiceImpl.class);
    /**
     * Autowired by type, falling back to the field name socialRestTemplate when several
     * RestTemplate beans exist, so renaming this field can change which client is used.
     */
    @Autowired
    private RestTemplate socialRestTemplate;
    /**
     * Supplies baseUrl, each endpoint path, appId and appSecret for every request.
     */
    @Autowired
    private MessageCenterUrlProperties messageCenterUrlProperties;

    @Override
    public QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest) {
        LOGGER.info("开始分页查询站内信消息模板：{}",messageTemplateRequest);
        // One timestamp feeds both the signature and the timestamp parameter; reading the clock
        // twice could make the two differ.
        Long timestamp=System.currentTimeMillis();
        String sign=Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(),timestamp);
        // This page query sends only the paging fields of the request, after the signed base
        // parameters.
        String url=messageCenterUrlProperties.getBaseUrl()+messageCenterUrlProperties.getInnerMsgTemplatePageUrl()+"?appId="+messageCenterUrlProperties.getAppId()+"&timestamp="+timestamp+"&sign="+sign;
        // Unlike the other queries, this one does not write appId, timestamp or sign onto the
        // request object. For example, currPage 2 with pageSize null ends the URL with
        // "&sign=...&currPage=2".
        if(messageTemplateRequest.getCurrPage()!=null){
            url+="&currPage="+messageTemplateRequest.getCurrPage();
        }
        if(messageTemplateRequest.getPageSize()!=null){
            url+="&pageSize="+messageTemplateRequest.getPageSize();
        }
        // Only the body of the ResponseEntity is used, so status and headers are dropped, and a
        // response without a body yields null.
        ResponseEntity<QueryMessageTemplatePageResponse> responseEntity=socialRestTemplate.getForEntity(url,QueryMessageTemplatePageResponse.class);
        LOGGER.info("查询站内信消息模板列表结果：{}",responseEntity.getBody());
        return responseEntity.getBody();
    }

    @Override
    public QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest) {
        LOGGER.info("开始查询站内信消息模板详情:{}",queryInnerTemplateDetailRequest);
        long ts=System.currentTimeMillis();
        String sign= Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts) ;
        String url = messageCenterUrlProperties.getBaseUrl()+messageCenterUrlProperties.getInnerMsgTemplateDetailUrl() +
                "?appId="+messageCenterUrlProperties.getAppId()+"&timestamp="+ts+"&sign="+sign;
        // The URL is built from the properties and templateCode alone, so these setters do not
        // change the HTTP call; they only leave appId, timestamp and sign on the caller's request
        // object.
        queryInnerTemplateDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        queryInnerTemplateDetailRequest.setTimestamp(ts);
        queryInnerTemplateDetailRequest.setSign(sign);
        // With a null templateCode, only the three signed base parameters are sent.
        if(queryInnerTemplateDetailRequest.getTemplateCode()!=null){
            url+="&templateCode="+queryInnerTemplateDetailRequest.getTemplateCode();
        }
        ResponseEntity<QueryInnerTemplateDetailResponse> responseEntity=socialRestTemplate.getForEntity(url,QueryInnerTemplateDetailResponse.class);
        LOGGER.info("查询站内信消息模板详情结果:{}",responseEntity.getBody());
        return responseEntity.getBody();
    }

    @Override
    public QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest) {
        LOGGER.info("开始批次查询短信发送结果：{}",smsBatchListRequest);
        long ts=System.currentTimeMillis();
        String sign=Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(),ts);
        String url=messageCenterUrlProperties.getBaseUrl()+messageCenterUrlProperties.getQuerySmsListDetailUrl()+"?appId="
                +messageCenterUrlProperties.getAppId()+"&timestamp="+ts+"&sign="+sign;
        smsBatchListRequest.setAppId(messageCenterUrlProperties.getAppId());
        smsBatchListRequest.setTimestamp(ts);
        smsBatchListRequest.setSign(sign);
        // Filters are appended only when non-null, in the fixed order smsListId, templateId,
        // smsDetailId, startTime, currPage, pageSize; for example, smsListId 7 and pageSize 20 add
        // "&smsListId=7&pageSize=20". No endTime is sent, unlike querySmsDetail.
        if(smsBatchListRequest.getSmsListId()!=null){
            url+="&smsListId="+smsBatchListRequest.getSmsListId();
        }
        if(smsBatchListRequest.getTemplateId()!=null){
            url+="&templateId="+smsBatchListRequest.getTemplateId();
        }
        if(smsBatchListRequest.getSmsDetailId()!=null){
            url+="&smsDetailId="+smsBatchListRequest.getSmsDetailId();
        }
        if(smsBatchListRequest.getStartTime()!=null){
            url+="&startTime="+smsBatchListRequest.getStartTime();
        }
        if(smsBatchListRequest.getCurrPage()!=null){
            url+="&currPage="+smsBatchListRequest.getCurrPage();
        }
        if(smsBatchListRequest.getPageSize()!=null){
            url+="&pageSize="+smsBatchListRequest.getPageSize();
        }
        // getForObject returns the mapped body directly, or null when the response has no body.
        QuerySmsBatchListResponse batchListResponse=socialRestTemplate.getForObject(url,QuerySmsBatchListResponse.class);
        LOGGER.info("查询批次短信发送结果：{}",batchListResponse);
        return batchListResponse;
    }

    @Override
    public QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest) {
        LOGGER.info("开始查询短信发送明细：{}",smsDetailRequest);
        long ts=System.currentTimeMillis();
        String sign=Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(),ts);
        String url=messageCenterUrlProperties.getBaseUrl()+messageCenterUrlProperties.getQuerySmsDetailUrl()+"?appId="+messageCenterUrlProperties.getAppId()+"&timestamp="+ts+"&sign="+sign;
        // Filters are appended when non-null in the order smsListId, templateId, endTime,
        // smsDetailId, startTime, and no paging parameters are sent for this query.
        if(smsDetailRequest.getSmsListId()!=null){
            url+="&smsListId="+smsDetailRequest.getSmsListId();
        }
        if(smsDetailRequest.getTemplateId()!=null){
            url+="&templateId="+smsDetailRequest.getTemplateId();
        }
        if(smsDetailRequest.getEndTime()!=null){
            url+="&endTime="+smsDetailRequest.getEndTime();
        }
        if(smsDetailRequest.getSmsDetailId()!=null){
            url+="&smsDetailId="+smsDetailRequest.getSmsDetailId();
        }
        if(smsDetailRequest.getStartTime()!=null){
            url+="&startTime="+smsDetailRequest.getStartTime();
        }
        // These values are set after the URL is complete, so they only land on the caller's
        // request object and add nothing to the query string.
        smsDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        smsDetailRequest.setTimestamp(ts);
        smsDetailRequest.setSign(sign);
        QuerySmsDetailResponse detailResponse=socialRestTemplate.getForObject(url,QuerySmsDetailResponse.class);
        LOGGER.info("查询短信发送明细结果：{}",detailResponse);
        return detailResponse;
    }

    @Override
    public QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest) {
        LOGGER.info("开始分页查询app推送记录：{}",queryAppPushPageRequest);
        long ts=System.currentTimeMillis();
        String sign=Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(),ts);
        String url=messageCenterUrlProperties.getBaseUrl()+messageCenterUrlProperties.getQueryAppPushUserPageUrl()+"?appId="+
                messageCenterUrlProperties.getAppId()+"&timestamp="+ts+"&sign="+sign;
        // As in the other queries, these setters leave the signing values on the caller's request,
        // while the URL already carries them.
        queryAppPushPageRequest.setAppId(messageCenterUrlProperties.getAppId());
        queryAppPushPageRequest.setTimestamp(ts);
        queryAppPushPageRequest.setSign(sign);
        // Optional parameters here are templateId, endTime, pushAppId, currPage and pageSize, each
        // appended only when non-null.
        if(queryAppPushPageRequest.getTemplateId()!=null){
            url+="&templateId="+queryAppPushPageRequest.getTemplateId();
        }
        if(queryAppPushPageRequest.getEndTime()!=null){
            url+="&endTime="+queryAppPushPageRequest.getEndTime();
        }
        if(queryAppPushPageRequest.getPushAppId()!=null){
            url+="&pushAppId="+queryAppPushPageRequest.getPushAppId();
        }
        if(queryAppPushPageRequest.getCurrPage()!=null){
            url+="&currPage="+queryAppPushPageRequest.getCurrPage();
        }
        if(queryAppPushPageRequest.getPageSize()!=null){
            url+="&pageSize="+queryAppPushPageRequest.getPageSize();
        }
        // The request object is also passed as a URI template variable, which only matters if the
        // built URL contains {...} placeholders.
        QueryAppPushPageResponse pageResponse=socialRestTemplate.getForObject(url,QueryAppPushPageResponse.class,queryAppPushPageRequest);
        LOGGER.info("分页查询app推送记录的结果：{}",pageResponse);
        return pageResponse;
    }
}
