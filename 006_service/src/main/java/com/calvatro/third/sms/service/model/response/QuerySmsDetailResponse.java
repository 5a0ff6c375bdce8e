/*
 * Response to a paged query of SMS details. Its items reuse MsgSmsDetailVO from
 * QuerySmsBatchListResponse, so any change to that nested type also changes this response's shape.
 */
package com.calvatro.third.sms.service.model.response;

public class QuerySmsDetailResponse extends MessageCenterBaseResponse {
    private MessageCenterPageResult<QuerySmsBatchListResponse.MsgSmsDetailVO> data;

    public MessageCenterPageResult<QuerySmsBatchListResponse.MsgSmsDetailVO> getData() {
        return data;
    }

    public void setData(MessageCenterPageResult<QuerySmsBatchListResponse.MsgSmsDetailVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The base toString is prepended with no separator between it and this class's text.
        return super.toString()+"QuerySmsDetailResponse{" +
                "data=" + data +
                '}';
    }
}
