/*
 * Sends messages through a remote message center over HTTP: site-inner messages, batch inner
 * messages, app pushes and SMS, and it also edits and removes templates and cancels SMS sends.
 * Before a send, pushBeforeCheck asks whether the template's channel is enabled. It reads a
 * per-template rule cached in Redis for 600 seconds, or fetches that rule from the rule URL, and
 * the send is skipped unless the answer is true. Each outgoing request is stamped with the
 * configured app id, a millisecond timestamp and an Md5Utils sign over app id, secret and that
 * timestamp, posted through smsRestTemplate, and then handed with its response to
 * SmsSendLogService. sendAssignChannel runs the chosen channels in parallel on CompletableFuture,
 * gathers their responses by type and saves their logs in one pass. App pushes first turn
 * comma-separated user IDs into device registration IDs through UUserRegistrationService.
 */
package com.calvatro.third.sms.service.writer.message.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.third.sms.service.configure.properties.MessageCenterUrlProperties;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.constants.ExceptionConstants;
import com.calvatro.third.sms.service.exception.MessageCenterBusinessException;
import com.calvatro.third.sms.service.model.request.CancelSmsSendRequest;
import com.calvatro.third.sms.service.model.request.EditInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.RemoveInnerTemplateRequest;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.request.SendSiteInnerRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;
import com.calvatro.third.sms.service.model.response.AssignChannelResponse;
import com.calvatro.third.sms.service.model.response.AssignChannelResponseData;
import com.calvatro.third.sms.service.model.response.CancelSmsSendResponse;
import com.calvatro.third.sms.service.model.response.EditInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.MessageCenterBaseResponse;
import com.calvatro.third.sms.service.model.response.RemoveInnerTemplateResponse;
import com.calvatro.third.sms.service.model.response.SendAppPushResponse;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.model.response.SendBatchInnerMsgResponse;
import com.calvatro.third.sms.service.model.response.SendSiteInnerResponse;
import com.calvatro.third.sms.service.model.response.SendSmsResponse;
import com.calvatro.third.sms.service.utils.Md5Utils;
import com.calvatro.third.sms.service.writer.SmsSendLogService;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import ody.soa.ouser.UUserRegistrationService;
import ody.soa.ouser.request.UUserRegistrationRequest;
import ody.soa.ouser.response.UUserRegistrationResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@Service
public class MessageWriteServiceImpl implements MessageWriteService {

    /**
     * Carries every message-center call, the rule lookup GET included.
     */
    @Autowired
    @Qualifier("smsRestTemplate")
    private RestTemplate smsRestTemplate;

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageWriteServiceImpl.class);

    /**
     * Supplies the base URL, per-operation paths, app id, app secret, push app id and SMS user id
     * that requests are built from. The app id must parse as a long, because each sign computation
     * passes it through Long.valueOf.
     */
    @Autowired
    private MessageCenterUrlProperties urlProperties;

    /**
     * Receives request/response pairs after a call. Single-channel paths save inside their do*
     * methods, while sendAssignChannel saves through batchSaveSmsSendLogs.
     */
    @Autowired
    private SmsSendLogService smsSendLogService;

    /**
     * Holds each template's send rule as a JSON string, keyed by the template code alone.
     */
    @Autowired
    @Qualifier("smsRedisTemplate")
    private RedisTemplate<String ,Object> smsRedisTemplate;

    /**
     * Maps user IDs to device registration IDs for app pushes.
     */
    @Autowired
    private UUserRegistrationService uUserRegistrationService;

    /**
     * Delegates to doSendSiteInner; through the Spring proxy the work runs on the
     * asyncTaskExecutor pool.
     */
    @Override
    @Async("asyncTaskExecutor")
    public SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest sendSiteInnerRequest) {
        return doSendSiteInner(sendSiteInnerRequest) ;
    }

    /**
     * Sends one site-inner message only when the template's inner channel is enabled; otherwise it
     * returns null and neither posts nor logs. Unlike the app-push, SMS and batch paths, the log
     * is saved here only after a real post.
     */
    private SendSiteInnerResponse doSendSiteInner(SendSiteInnerRequest sendSiteInnerRequest){

        Boolean sendSiteInnerMsgCheckPass = pushSiteInnerBeforeCheck(sendSiteInnerRequest.getNodeCode());
        LOGGER.info("当前发送站内信渠道查询规则结果：{}",sendSiteInnerMsgCheckPass);
        // A null rule result counts as disabled, the same as false.
        if (sendSiteInnerMsgCheckPass!=null && sendSiteInnerMsgCheckPass) {

            Long ts = System.currentTimeMillis();
            String appId = urlProperties.getAppId();
            String url = urlProperties.getBaseUrl() + urlProperties.getInnerSendMsgUrl();

            sendSiteInnerRequest.setAppId(appId);
            // The sign covers app id, secret and ts, and the same ts is sent as timestamp, so both
            // must come from this one value.
            sendSiteInnerRequest.setSign(Md5Utils.encrypt(Long.valueOf(appId),urlProperties.getAppSecret(),ts));
            // The message center addresses the template by templateCode, copied from the caller's
            // nodeCode.
            sendSiteInnerRequest.setTemplateCode(sendSiteInnerRequest.getNodeCode());
            sendSiteInnerRequest.setTimestamp(ts);
            LOGGER.info("开始准备发送站内信:appId={},请求参数={}",appId,sendSiteInnerRequest);

            SendSiteInnerResponse response = smsRestTemplate.postForObject(url,sendSiteInnerRequest,SendSiteInnerResponse.class);

            LOGGER.info("发送站内信的结果：{}",response);

            // The request object was filled in above, so the caller's object and the logged one
            // both carry appId, sign and timestamp.
            smsSendLogService.saveSmsLog(sendSiteInnerRequest,response);
            return response;
        }
        return null;
    }

    /**
     * Delegates to doSendAppPushResponse on the async pool.
     */
    @Override
    @Async("asyncTaskExecutor")
    public SendAppPushResponse sendAppPushMessage(SendAppPushRequest sendAppPushRequest) {
        return doSendAppPushResponse(sendAppPushRequest);

    }

    /**
     * Saves a log entry even when postForAppPush returned null because the push channel is
     * disabled. An exception from postForAppPush propagates before the save, so nothing is logged
     * then.
     */
    private SendAppPushResponse doSendAppPushResponse(SendAppPushRequest sendAppPushRequest){
        SendAppPushResponse sendAppPushResponse = postForAppPush(sendAppPushRequest);
        smsSendLogService.saveSmsLog(sendAppPushRequest, sendAppPushResponse);
        return sendAppPushResponse;
    }

    /**
     * Returns null when the push rule is not true. Otherwise it rewrites registerIds from user IDs
     * to device registration IDs, stamps the request and posts it.
     */
    private SendAppPushResponse postForAppPush(SendAppPushRequest sendAppPushRequest){

        //app push前检查
        Boolean pushAppCheckPass = pushAPPBeforeCheck(sendAppPushRequest.getNodeCode());
        LOGGER.info("当前发送app push查询规则结果：{}", pushAppCheckPass);
        if (pushAppCheckPass!=null && pushAppCheckPass) {

            LOGGER.info("准备发送app push：{}", sendAppPushRequest);
            // The template code goes into extras under the key code only when the caller supplied
            // an extras map; a null map stays null.
            if (sendAppPushRequest.getExtras()!=null)
                sendAppPushRequest.getExtras().put("code",sendAppPushRequest.getNodeCode());

            // This throws rather than returning null. In sendAssignChannel the exception reaches
            // exceptionally, which logs it and answers null for this channel only.
            if (StringUtils.isBlank(sendAppPushRequest.getRegisterIds())){
                LOGGER.error("发送app推送消息请求参数registerIds缺失,{}",sendAppPushRequest);
                throw new MessageCenterBusinessException(ExceptionConstants.PARAMS_INVALID);
            }

            //这里接入的中台 需要转化一下要推送的registerIds 直接查询用户对应的设备
            List<String> middleUserIds = Splitter.on(",").splitToList(sendAppPushRequest.getRegisterIds());
            if (CollectionUtils.isNotEmpty(middleUserIds)){
                LOGGER.info("当前设置的用户id:{}",middleUserIds);

                CommonInputDTO<UUserRegistrationRequest> requestCommonInputDTO = new CommonInputDTO<>();
                UUserRegistrationRequest registrationRequest = new UUserRegistrationRequest();

                // Splitter keeps empty and untrimmed pieces, so every piece must be a plain
                // number: "12,34" works, while "12, 34" or "12,,34" makes Long.valueOf throw
                // NumberFormatException.
                List<Long> userIds = middleUserIds.stream().map(Long::valueOf).collect(Collectors.toList());
                registrationRequest.setUserIds(userIds);
                requestCommonInputDTO.setData(registrationRequest);

                LOGGER.info("开始请求中台查询用户对应的registerIds:{}",JSON.toJSONString(registrationRequest));
                OutputDTO<UUserRegistrationResponse> responseOutputDTO = uUserRegistrationService.queryByUserId(requestCommonInputDTO);
                LOGGER.info("请求中台查询用户对于的registerIds结果：{}",JSON.toJSONString(responseOutputDTO));
                List<String> userRegisterIds = new ArrayList<>();
                if (responseOutputDTO!=null && responseOutputDTO.getData()!=null && CollectionUtils.isNotEmpty(responseOutputDTO.getData().getData())){

                    List<UUserRegistrationResponse.UserVO> users = responseOutputDTO.getData().getData();
                    // Duplicate user IDs in the reply keep the first registration ID: the reply
                    // (12,devA),(34,devB),(12,devC) gives {12=devA, 34=devB}.
                    Map<Long, String> userMap = users.stream().collect(Collectors.toMap(UUserRegistrationResponse.UserVO::getUserId, UUserRegistrationResponse.UserVO::getRegistrationId, (first,second)->first));

                    // Walking the request's own userIds rather than the reply keeps the caller's
                    // order and drops unknown users. With the map above, ids [34,12,99] yield
                    // "devB,devA", and an id repeated in the input yields its device twice.
                    for (Long userId : userIds) {
                        if (userMap.containsKey(userId))
                            userRegisterIds.add(userMap.get(userId));
                    }
                }

                // The user IDs are no device registration IDs: when no user maps to a device,
                // nothing is pushed, as for blank registerIds.
                if (CollectionUtils.isEmpty(userRegisterIds))
                    throw new MessageCenterBusinessException(ExceptionConstants.PARAMS_INVALID);
                sendAppPushRequest.setRegisterIds(Joiner.on(",").join(userRegisterIds));

            }

            // Stamping comes after the ID rewrite, so the posted and logged request carries device
            // IDs. pushAppId is set only on this path.
            String pushUrl = urlProperties.getBaseUrl() + urlProperties.getAppPushSendUrl();
            sendAppPushRequest.setAppId(urlProperties.getAppId());
            long ts = System.currentTimeMillis();
            String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
            sendAppPushRequest.setSign(sign);
            sendAppPushRequest.setPushAppId(urlProperties.getPushAppId());
            sendAppPushRequest.setTimestamp(ts);
            sendAppPushRequest.setTemplateCode(sendAppPushRequest.getNodeCode());


            LOGGER.info("开始准备发送app推送的消息：{}", sendAppPushRequest);

            SendAppPushResponse sendAppPushResponse = smsRestTemplate.postForObject(pushUrl, sendAppPushRequest, SendAppPushResponse.class);

            LOGGER.info("发送app推送结果：{}", sendAppPushResponse);

            return sendAppPushResponse;
        }
        return null;
    }

    /**
     * Delegates to doSendSms on the async pool.
     */
    @Override
    @Async("asyncTaskExecutor")
    public SendSmsResponse sendSms(SendSmsRequest sendSmsRequest) {
        return  doSendSms(sendSmsRequest);

    }

    /**
     * Like the app-push path, this logs even when the rule check made postForSendSms return null.
     */
    private SendSmsResponse doSendSms(SendSmsRequest sendSmsRequest){
        SendSmsResponse sendSmsResponse = postForSendSms(sendSmsRequest);
        smsSendLogService.saveSmsLog(sendSmsRequest, sendSmsResponse);
        return sendSmsResponse;
    }

    /**
     * Returns null when the SMS rule is not true.
     */
    private SendSmsResponse postForSendSms(SendSmsRequest sendSmsRequest){

        //发送短信前受规则限制,如果查询不通过则不发送
        Boolean sendSmsCheckPass = true;
        // A null or true needCheck runs the rule check. Only an explicit false skips it and sends
        // without consulting the rule.
        if (sendSmsRequest.getNeedCheck() == null || sendSmsRequest.getNeedCheck()) {
            sendSmsCheckPass = pushSmsBeforeCheck(sendSmsRequest.getNodeCode());
        }

        LOGGER.info("当前发送短信前查询规则结果：{}",sendSmsCheckPass);
        if (sendSmsCheckPass!=null && sendSmsCheckPass) {

            String url = urlProperties.getBaseUrl() + urlProperties.getSendSmsUrl();
            sendSmsRequest.setAppId(urlProperties.getAppId());
            long ts = System.currentTimeMillis();
            String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
            sendSmsRequest.setSign(sign);
            // SMS names the template through templateTag rather than templateCode, and sends the
            // configured SMS user id.
            sendSmsRequest.setTemplateTag(sendSmsRequest.getNodeCode());
            sendSmsRequest.setTimestamp(ts);
            sendSmsRequest.setUserId(urlProperties.getSendSmsUserId());

            LOGGER.info("开始发送短信：{}", sendSmsRequest);
            SendSmsResponse sendSmsResponse = smsRestTemplate.postForObject(url, sendSmsRequest, SendSmsResponse.class);

            LOGGER.info("请求发送短信的结果：{}", sendSmsResponse);
            return sendSmsResponse;
        }

        return null;
    }

    /**
     * Edits a template with no rule check. The log save runs inside a transaction on the
     * smsAuthTxManage manager, which rolls back on any exception, checked ones included.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class},transactionManager = "smsAuthTxManage")
    public EditInnerTemplateResponse editInnerTemplate(EditInnerTemplateRequest editInnerTemplateRequest) {
        String url = urlProperties.getBaseUrl() + urlProperties.getInnerMsgTemplateEditUrl();
        long ts = System.currentTimeMillis();
        editInnerTemplateRequest.setAppId(urlProperties.getAppId());
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
        editInnerTemplateRequest.setSign(sign);
        editInnerTemplateRequest.setTimestamp(ts);
        LOGGER.info("开始请求编辑站内信模板:{}",editInnerTemplateRequest);
        EditInnerTemplateResponse response = smsRestTemplate.postForObject(url, editInnerTemplateRequest, EditInnerTemplateResponse.class);
        LOGGER.info("请求编辑站内信模板的结果：{}",response);
        smsSendLogService.saveSmsLog(editInnerTemplateRequest,response);
        return response;
    }



    /**
     * Removes a template with no rule check, synchronously and outside any transaction. Here
     * timestamp is set before the sign is computed, but both still use the same ts.
     */
    @Override
    public RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest removeInnerTemplateRequest) {

        String url = urlProperties.getBaseUrl() + urlProperties.getInnerMsgTemplateRemoveUrl();
        removeInnerTemplateRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        removeInnerTemplateRequest.setTimestamp(ts);
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
        removeInnerTemplateRequest.setSign(sign);

        LOGGER.info("开始请求移除站内信模板:{}",removeInnerTemplateRequest);

        RemoveInnerTemplateResponse response = smsRestTemplate.postForObject(url, removeInnerTemplateRequest, RemoveInnerTemplateResponse.class);
        LOGGER.info("请求移除站内信模板结果：{}",response);
        smsSendLogService.saveSmsLog(removeInnerTemplateRequest,response);
        return response;
    }

    /**
     * Delegates to doCancelSmsSend on the async pool.
     */
    @Override
    @Async("asyncTaskExecutor")
    public CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest cancelSmsSendRequest) {
        return doCancelSmsSend(cancelSmsSendRequest);
    }


    /**
     * Cancels an SMS send with no rule check; the pair is logged once the post returns.
     */
    private CancelSmsSendResponse doCancelSmsSend(CancelSmsSendRequest cancelSmsSendRequest){
        String url = urlProperties.getBaseUrl() + urlProperties.getCancelSmsSendUrl();
        cancelSmsSendRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
        cancelSmsSendRequest.setSign(sign);
        cancelSmsSendRequest.setTimestamp(ts);

        LOGGER.info("开始取消短信发送：{}",cancelSmsSendRequest);
        CancelSmsSendResponse cancelSmsSendResponse = smsRestTemplate.postForObject(url, cancelSmsSendRequest, CancelSmsSendResponse.class);
        LOGGER.info("取消短信发送的结果：{}",cancelSmsSendResponse);
        smsSendLogService.saveSmsLog(cancelSmsSendRequest,cancelSmsSendResponse);
        return cancelSmsSendResponse;
    }

    /**
     * Delegates to doBatchSendInnerMsgResponse on the async pool.
     */
    @Override
    @Async("asyncTaskExecutor")
    public SendBatchInnerMsgResponse sendInnerMsgBatch(SendBatchInnerMsgRequest sendBatchInnerMsgRequest) {
        return doBatchSendInnerMsgResponse(sendBatchInnerMsgRequest);
    }

    /**
     * Logs even when postForInnerMsgResponse returned null for a disabled inner channel.
     */
    private SendBatchInnerMsgResponse doBatchSendInnerMsgResponse(SendBatchInnerMsgRequest sendBatchInnerMsgRequest) {
        SendBatchInnerMsgResponse sendBatchInnerMsgResponse = postForInnerMsgResponse(sendBatchInnerMsgRequest);
        smsSendLogService.saveSmsLog(sendBatchInnerMsgRequest,sendBatchInnerMsgResponse);
        return sendBatchInnerMsgResponse;
    }

    /**
     * Uses the same inner-channel rule (item 0) as doSendSiteInner, so one cached rule gates both
     * single and batch inner messages.
     */
    private SendBatchInnerMsgResponse postForInnerMsgResponse(SendBatchInnerMsgRequest sendBatchInnerMsgRequest){

        Boolean sendBatchInnerMsgCheckPass = pushSiteInnerBeforeCheck(sendBatchInnerMsgRequest.getNodeCode());
        LOGGER.info("当前发送站内信渠道查询规则结果：{}",sendBatchInnerMsgCheckPass);
        if (sendBatchInnerMsgCheckPass!=null && sendBatchInnerMsgCheckPass) {

            LOGGER.info("准备发送站内信：{}", sendBatchInnerMsgRequest);

            String url = urlProperties.getBaseUrl() + urlProperties.getBatchSendInnerMsgUrl();
            Long ts = System.currentTimeMillis();
            String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()),urlProperties.getAppSecret(),ts);
            sendBatchInnerMsgRequest.setTimestamp(ts);
            sendBatchInnerMsgRequest.setAppId(urlProperties.getAppId());
            sendBatchInnerMsgRequest.setSign(sign);
            sendBatchInnerMsgRequest.setTemplateCode(sendBatchInnerMsgRequest.getNodeCode());
            LOGGER.info("开始批量发送站内信：{}", sendBatchInnerMsgRequest);

            SendBatchInnerMsgResponse sendBatchInnerMsgResponse = smsRestTemplate.postForObject(url, sendBatchInnerMsgRequest, SendBatchInnerMsgResponse.class);

            LOGGER.info("批量发送站内信结果：{}", sendBatchInnerMsgResponse);
            return sendBatchInnerMsgResponse;
        }

        return null;
    }

    /**
     * 发送指定渠道接口
     *
     * @param sendAssignChannel 发送指定渠道
     */
    @Override
    public SendAssignChannelResponse sendAssignChannel(SendAssignChannelRequest sendAssignChannel) {

        // Any exception not absorbed by a channel's exceptionally handler ends here and makes the
        // whole call return null. That includes InterruptedException or ExecutionException from
        // future.get.
        try {

            // An empty or null channel list means nothing is sent and nothing is logged.
            if (CollectionUtils.isEmpty(sendAssignChannel.getChannelCodes())){
                LOGGER.error("请求渠道值为空:{}",sendAssignChannel);
                return null;
            }

            long ts = System.currentTimeMillis();

            LOGGER.info("开始请求发送指定渠道的消息：{}",ts);

            // Each future is wrapped with exceptionally before it is added, so a failing channel
            // completes with null and cannot make allOf fail.
            List<CompletableFuture<? extends MessageCenterBaseResponse>> futures = new ArrayList<>();

            // Requests are stored here before their futures start, so batchSaveSmsSendLogs can
            // pair each response with its request. The postFor* methods change those same request
            // objects, and the join below makes the changes visible to this thread.
            SendAssignChannelResponse assignChannelResponse = new SendAssignChannelResponse();

            // A listed channel without its request is only logged as an error and skipped; the
            // other channels still run. The lambdas call the private postFor* methods rather than
            // the @Async public ones, so each log is saved once, after all channels finish.
            if (sendAssignChannel.getChannelCodes().contains(ChannelCodeEnum.APP_PUSH.getCode())) {

                if (sendAssignChannel.getSendAppPushRequest() == null){
                    LOGGER.error("请求渠道值为app push,但是app push相关请求参数为空");
                } else {
                    assignChannelResponse.setSendAppPushRequest(sendAssignChannel.getSendAppPushRequest());
                    // supplyAsync without an executor argument runs on the ForkJoinPool common
                    // pool, not on asyncTaskExecutor.
                    CompletableFuture<SendAppPushResponse> appPushFuture = CompletableFuture.supplyAsync(() -> {
                        return postForAppPush(sendAssignChannel.getSendAppPushRequest());
                    }).exceptionally(throwable -> {

                        LOGGER.error("发送app推送渠道出现异常：",throwable);
                        return null;
                    });

                    futures.add(appPushFuture);
                }

            }

            // The inner channel goes through the batch inner-message path and its inner-channel
            // rule.
            if (sendAssignChannel.getChannelCodes().contains(ChannelCodeEnum.INNER.getCode())) {

                if (sendAssignChannel.getSendSiteInnerRequest() == null){
                    LOGGER.error("请求渠道值为站内信,但是站内信相关请求参数为空");
                } else {
                    assignChannelResponse.setSendBatchInnerMsgRequest(sendAssignChannel.getSendSiteInnerRequest());
                    CompletableFuture<SendBatchInnerMsgResponse> sendInnerFuture = CompletableFuture.supplyAsync(() -> {
                        return postForInnerMsgResponse(sendAssignChannel.getSendSiteInnerRequest());
                    }).exceptionally(throwable -> {

                        LOGGER.error("发送站内信渠道出现异常：",throwable);
                        return null;
                    });

                    futures.add(sendInnerFuture);
                }

            }

            if (sendAssignChannel.getChannelCodes().contains(ChannelCodeEnum.SMS.getCode())) {
                if (sendAssignChannel.getSendSmsRequest() == null){
                    LOGGER.error("请求渠道值为短信,但是短信相关请求参数为空");
                } else {
                    assignChannelResponse.setSendSmsRequest(sendAssignChannel.getSendSmsRequest());
                    CompletableFuture<SendSmsResponse> sendSmsFuture = CompletableFuture.supplyAsync(() -> {
                        return postForSendSms(sendAssignChannel.getSendSmsRequest());
                    }).exceptionally(throwable -> {

                        LOGGER.error("发送短信渠道出现异常：",throwable);
                        return null;
                    });

                    futures.add(sendSmsFuture);
                }

            }

            // When no channel was launched, the response holds no requests or responses and
            // nothing is logged.
            if (CollectionUtils.isNotEmpty(futures)){

                // Java cannot create a generic array directly, so a raw array of the right size is
                // filled by toArray and passed to allOf.
                CompletableFuture<? extends MessageCenterBaseResponse>[] arr = new CompletableFuture[futures.size()];
                // After this join every future is complete, so future.get() below does not block.
                CompletableFuture.allOf(futures.toArray(arr)).join();
                LOGGER.info("发送指定渠道结束：花费{}ms",System.currentTimeMillis()-ts);


                // Responses are matched to channels by type, so the order of futures does not matter.
                // A channel whose rule check failed, or that failed (logged by its exceptionally
                // handler), yields a null response and is skipped.
                for (CompletableFuture<? extends MessageCenterBaseResponse> future : futures) {

                    MessageCenterBaseResponse baseResponse = future.get();

                    if (baseResponse instanceof SendSmsResponse){
                        assignChannelResponse.setSendSmsResponse((SendSmsResponse) baseResponse);
                    } else if (baseResponse instanceof SendBatchInnerMsgResponse){
                        assignChannelResponse.setSendBatchInnerMsgResponse((SendBatchInnerMsgResponse) baseResponse);
                    } else if (baseResponse instanceof  SendAppPushResponse){
                        assignChannelResponse.setSendAppPushResponse((SendAppPushResponse) baseResponse);
                    }

                }

                // Logging waits until every channel has finished, so one slow channel delays the
                // log writes of all channels.
                batchSaveSmsSendLogs(assignChannelResponse);

            }
            return assignChannelResponse;
        } catch (Exception e){
           LOGGER.error("发送指定渠道出现错误：",e);
            return null;
        }
    }

    /**
     * 查询模板的发送规则，结果缓存到redis
     *
     * @param item 依次为站内信 appPush 短信
     * @param nodeCode 模板编码
     */
    private Boolean pushBeforeCheck(Integer item, String nodeCode){

        // A cache hit skips the HTTP call. The cached rule holds all three flags, so one entry per
        // template serves every channel.
        Object val = smsRedisTemplate.opsForValue().get(nodeCode);
        if (val!=null){
            // The value is cast to String to match the JSON string written on a miss. A null item
            // would throw when unboxed by the switch, and any code other than 0, 1 or 2 answers
            // false.
            AssignChannelResponseData.AssignChannelRespVO assignChannelRespVO = JSON.parseObject((String) val,new TypeReference<AssignChannelResponseData.AssignChannelRespVO>(){});
            switch (item){
                case 0:return assignChannelRespVO.getEnableInner();
                case 1:return assignChannelRespVO.getEnablePush();
                case 2:return assignChannelRespVO.getEnableSms();
                default:return false;
            }
        }

        // The rule endpoint takes appId, timestamp, sign and the template code as query parameters
        // rather than a body.
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()),urlProperties.getAppSecret(),ts);
        String url = urlProperties.getBaseUrl() + urlProperties.getSendRuleUrl() + "?appId=" + urlProperties.getAppId() + "&timestamp=" +
                ts + "&sign=" + sign + "&templateCodeList=" + nodeCode;

        LOGGER.info("校验消息是否可发送START：{}",url);

        AssignChannelResponse assignChannelResponse = null;

        try {

            // Only RestClientException becomes false, and nothing is cached, so the next call
            // retries the lookup.
            assignChannelResponse = smsRestTemplate.getForObject(url,AssignChannelResponse.class);

        } catch (RestClientException e){
            LOGGER.error("校验消息是否可发送异常：",e);
            return false;
        }

        LOGGER.info("校验消息是否可发送END：{}",JSON.toJSONString(assignChannelResponse));

        // An empty answer also means disabled and is not cached. Otherwise only the first rule in
        // the list is cached and used, for 600 seconds: nodeCode T1 with enablePush true answers
        // true for item 1 now and from Redis until the entry expires, so a rule changed remotely
        // can take up to ten minutes to take effect here.
        if(assignChannelResponse == null || assignChannelResponse.getData() == null  || CollectionUtils.isEmpty(assignChannelResponse.getData().getList())){
            return false;
        } else {

            //存入到redis
            smsRedisTemplate.opsForValue().set(nodeCode,JSON.toJSONString(assignChannelResponse.getData().getList().get(0)),600L, TimeUnit.SECONDS);

            // A flag that is null in the rule comes back as null, which every caller treats as
            // disabled.
            switch (item){
                case 0:return assignChannelResponse.getData().getList().get(0).getEnableInner();
                case 1:return assignChannelResponse.getData().getList().get(0).getEnablePush();
                case 2:return assignChannelResponse.getData().getList().get(0).getEnableSms();
                default:return false;
            }

        }

    }

    /**
     * Each wrapper fixes the item code for one channel: 0 inner, 1 push, 2 SMS.
     */
    private Boolean pushSiteInnerBeforeCheck(String nodeCode){
        return pushBeforeCheck(0,nodeCode);
    }

    private Boolean pushAPPBeforeCheck(String nodeCode){
        return pushBeforeCheck(1,nodeCode);
    }

    private Boolean pushSmsBeforeCheck(String nodeCode){
        return pushBeforeCheck(2,nodeCode);
    }

    /**
     * Saves a log only for channels that have both a request and a non-null response. A channel
     * that was skipped, disabled or failed leaves no log entry.
     */
    private void batchSaveSmsSendLogs(SendAssignChannelResponse sendAssignChannelResponse){

        //短信存入发送日志
        if (sendAssignChannelResponse.getSendSmsResponse()!=null && sendAssignChannelResponse.getSendSmsRequest()!=null){
            smsSendLogService.saveSmsLog(sendAssignChannelResponse.getSendSmsRequest(), sendAssignChannelResponse.getSendSmsResponse());
        }

        if (sendAssignChannelResponse.getSendAppPushResponse()!=null && sendAssignChannelResponse.getSendAppPushRequest()!=null){
            smsSendLogService.saveSmsLog(sendAssignChannelResponse.getSendAppPushRequest(),sendAssignChannelResponse.getSendAppPushResponse());
        }

        if (sendAssignChannelResponse.getSendBatchInnerMsgResponse() !=null && sendAssignChannelResponse.getSendBatchInnerMsgRequest()!=null){
            smsSendLogService.saveSmsLog(sendAssignChannelResponse.getSendBatchInnerMsgRequest(),sendAssignChannelResponse.getSendBatchInnerMsgResponse());
        }

    }
}
