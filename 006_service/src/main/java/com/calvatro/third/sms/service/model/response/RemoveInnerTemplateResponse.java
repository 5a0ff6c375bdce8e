/*
 * Holds the message center's answer to a template removal: the shared base response fields plus
 * one Boolean result, which toString appends after the base text.
 */
package com.calvatro.third.sms.service.model.response;

/**
 * 移除站内信模板的结果: data is true when a template was removed.
 */
public class RemoveInnerTemplateResponse extends MessageCenterBaseResponse {

    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "RemoveInnerTemplateResponse{" +
                "data=" + data +
                '}';
    }
}
