/*
 * Holds the message center's answer to sending one in-site message: the shared base fields plus
 * one Long result, which toString appends after the base text.
 */
package com.calvatro.third.sms.service.model.response;

/**
 * 发送站内信的结果: data is the id of the stored message.
 */
public class SendSiteInnerResponse extends MessageCenterBaseResponse {

    private Long data;

    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "SendSiteInnerResponse{" +
                "data=" + data +
                '}';
    }
}
