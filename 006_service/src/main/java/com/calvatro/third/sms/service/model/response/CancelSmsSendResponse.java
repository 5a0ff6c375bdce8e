package com.calvatro.third.sms.service.model.response;

/**
 * 取消短信发送的结果: data is true when the batch was still waiting and is now cancelled.
 */
public class CancelSmsSendResponse extends MessageCenterBaseResponse {

    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "CancelSmsSendResponse{" +
                "data=" + data +
                '}';
    }
}
