package com.calvatro.third.sms.service.model.response;

/**
 * 新增或编辑站内信模板的结果: data is the code of the template, the new one when the request had no
 * templateCode.
 */
public class EditInnerTemplateResponse extends MessageCenterBaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "EditInnerTemplateResponse{" +
                "data=" + data +
                '}';
    }
}
