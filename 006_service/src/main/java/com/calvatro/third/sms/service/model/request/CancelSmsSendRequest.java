/*
 * Asks the message center to cancel one SMS batch by its id. appId, sign, timestamp, nodeCode and
 * companyId come from SendBaseRequest.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * 取消短信发送请求
 */
public class CancelSmsSendRequest extends SendBaseRequest {

    @ApiModelProperty("要取消的短信批次id（仅待发送的定时短信可取消）")
    private Long smsListId;

    public Long getSmsListId() {
        return smsListId;
    }

    public void setSmsListId(Long smsListId) {
        this.smsListId = smsListId;
    }

    /**
     * Prints only smsListId and none of the inherited fields.
     */
    @Override
    public String toString() {
        return "CancelSmsSendRequest{" +
                "smsListId=" + smsListId +
                '}';
    }
}
