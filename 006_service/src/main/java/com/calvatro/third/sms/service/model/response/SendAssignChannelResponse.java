/*
 * Collects the outcome of an assign-channel send: for SMS, the in-site batch and app push, it
 * pairs the request that went out with the response that came back. It does not extend
 * MessageCenterBaseResponse, so it has no overall status of its own, and any success or failure
 * has to be read from each channel's response. Nothing here sets defaults, so a pair that no
 * caller fills stays null.
 */
package com.calvatro.third.sms.service.model.response;

import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;

import io.swagger.annotations.ApiModelProperty;

public class SendAssignChannelResponse {

    /**
     * Each channel has a response field paired with a request field: SMS here, in-site batch at
     * sendBatchInnerMsgResponse, and app push at sendAppPushResponse.
     */
    @ApiModelProperty("发送短信结果")
    private SendSmsResponse sendSmsResponse;

    /**
     * The request is stored next to its result, so a reader can match each result to the input
     * that produced it.
     */
    @ApiModelProperty("发送短信请求")
    private SendSmsRequest sendSmsRequest;

    @ApiModelProperty("发送站内信结果")
    private SendBatchInnerMsgResponse sendBatchInnerMsgResponse;

    /**
     * Named sendBatchInnerMsgRequest here, while SendAssignChannelRequest holds the same type as
     * sendSiteInnerRequest.
     */
    @ApiModelProperty("发送站内信请求")
    private SendBatchInnerMsgRequest sendBatchInnerMsgRequest;

    @ApiModelProperty("发送app push结果")
    private SendAppPushResponse sendAppPushResponse;

    @ApiModelProperty("发送app push请求")
    private SendAppPushRequest sendAppPushRequest;

    public SendBatchInnerMsgRequest getSendBatchInnerMsgRequest() {
        return sendBatchInnerMsgRequest;
    }

    public void setSendBatchInnerMsgRequest(SendBatchInnerMsgRequest sendBatchInnerMsgRequest) {
        this.sendBatchInnerMsgRequest = sendBatchInnerMsgRequest;
    }

    public SendSmsRequest getSendSmsRequest() {
        return sendSmsRequest;
    }

    public void setSendSmsRequest(SendSmsRequest sendSmsRequest) {
        this.sendSmsRequest = sendSmsRequest;
    }

    public SendAppPushRequest getSendAppPushRequest() {
        return sendAppPushRequest;
    }

    public void setSendAppPushRequest(SendAppPushRequest sendAppPushRequest) {
        this.sendAppPushRequest = sendAppPushRequest;
    }

    public SendSmsResponse getSendSmsResponse() {
        return sendSmsResponse;
    }

    public void setSendSmsResponse(SendSmsResponse sendSmsResponse) {
        this.sendSmsResponse = sendSmsResponse;
    }

    public SendBatchInnerMsgResponse getSendBatchInnerMsgResponse() {
        return sendBatchInnerMsgResponse;
    }

    public void setSendBatchInnerMsgResponse(SendBatchInnerMsgResponse sendBatchInnerMsgResponse) {
        this.sendBatchInnerMsgResponse = sendBatchInnerMsgResponse;
    }

    public SendAppPushResponse getSendAppPushResponse() {
        return sendAppPushResponse;
    }

    public void setSendAppPushResponse(SendAppPushResponse sendAppPushResponse) {
        this.sendAppPushResponse = sendAppPushResponse;
    }

    @Override
    public String toString() {
        // The toString output nests each request's and response's own toString, and unused
        // channels print as null.
        return "SendAssignChannelResponse{" +
                "sendSmsResponse=" + sendSmsResponse +
                ", sendSmsRequest=" + sendSmsRequest +
                ", sendBatchInnerMsgResponse=" + sendBatchInnerMsgResponse +
                ", sendBatchInnerMsgRequest=" + sendBatchInnerMsgRequest +
                ", sendAppPushResponse=" + sendAppPushResponse +
                ", sendAppPushRequest=" + sendAppPushRequest +
                '}';
    }
}
