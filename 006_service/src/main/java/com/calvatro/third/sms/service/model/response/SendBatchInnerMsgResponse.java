package com.calvatro.third.sms.service.model.response;

import java.util.List;

/**
 * 批量发送站内信的结果: data holds the ids of the stored messages, one per user.
 */
public class SendBatchInnerMsgResponse extends MessageCenterBaseResponse {

    private List<Long> data;

    public List<Long> getData() {
        return data;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "SendBatchInnerMsgResponse{" +
                "data=" + data +
                '}';
    }
}
