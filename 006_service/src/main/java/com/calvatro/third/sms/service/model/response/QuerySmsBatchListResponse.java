package com.calvatro.third.sms.service.model.response;

/**
 * Page of SMS batches. Each row is a batch as SendSmsResponse returns it (batch id, send status,
 * counts); the per-number rows of a batch come from querySmsDetail as MsgSmsDetailVO.
 */
public class QuerySmsBatchListResponse extends MessageCenterBaseResponse {

    private MessageCenterPageResult<SendSmsResponse.MsgSmsVO> data;

    public MessageCenterPageResult<SendSmsResponse.MsgSmsVO> getData() {
        return data;
    }

    public void setData(MessageCenterPageResult<SendSmsResponse.MsgSmsVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "QuerySmsBatchListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * One row per mobile number of a batch, linked to the batch by smsListId. It has the same
     * fields as SendSmsResponse.MsgSmsDetailVO, whose send and report status codes it keeps.
     */
    public static class MsgSmsDetailVO extends SendSmsResponse.MsgSmsDetailVO {
    }
}
