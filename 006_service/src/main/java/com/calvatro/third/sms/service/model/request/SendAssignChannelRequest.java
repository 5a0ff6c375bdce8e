/*
 * Carries one send request that may fan out to several channels. The annotation codes channels as
 * 0 for in-site message, 1 for SMS and 2 for app push. channelCodes picks the channels, and each
 * picked channel needs its own sub-request filled in. The class only holds these values and checks
 * nothing itself.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class SendAssignChannelRequest implements Serializable {
    @ApiModelProperty("渠道编码 0-站内信 1-短信 2-app push")
    private List<Integer> channelCodes;
    @ApiModelProperty(value = "发送短信渠道，当渠道值包含1时改字段必须")
    private SendSmsRequest sendSmsRequest;
    @ApiModelProperty(value = "发送app push渠道，当渠道值包含2时改字段必须")
    private SendAppPushRequest sendAppPushRequest;
    @ApiModelProperty(value = "发送站内信渠道，当去杜鳌值包含0时改字段必须")
    private SendBatchInnerMsgRequest sendSiteInnerRequest;

    public List<Integer> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<Integer> channelCodes) {
        this.channelCodes = channelCodes;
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

    public SendBatchInnerMsgRequest getSendSiteInnerRequest() {
        return sendSiteInnerRequest;
    }

    @Override
    public String toString() {
        // Each sub-request prints through its own toString, and an unset field prints as null.
        return "SendAssignChannelRequest{" +
                "channelCodes=" + channelCodes +
                ", sendSmsRequest=" + sendSmsRequest +
                ", sendAppPushRequest=" + sendAppPushRequest +
                ", sendSiteInnerRequest=" + sendSiteInnerRequest +
                '}';
    }

    public void setSendSiteInnerRequest(SendBatchInnerMsgRequest sendSiteInnerRequest) {
        this.sendSiteInnerRequest = sendSiteInnerRequest;
    }
}
