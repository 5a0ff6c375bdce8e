/*
 * Reads a paged answer about in-site message templates. It has the code and message of
 * MessageCenterBaseResponse plus data, whose rows reuse InnerTemplateDetailVO from the detail
 * response.
 */
package com.calvatro.third.sms.service.model.response;

/**
 * Page of in-site message templates; each row has the fields of a template detail.
 */
public class QueryMessageTemplatePageResponse extends MessageCenterBaseResponse {

    private MessageCenterPageResult<QueryInnerTemplateDetailResponse.InnerTemplateDetailVO> data;

    public MessageCenterPageResult<QueryInnerTemplateDetailResponse.InnerTemplateDetailVO> getData() {
        return data;
    }

    public void setData(MessageCenterPageResult<QueryInnerTemplateDetailResponse.InnerTemplateDetailVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Appends the data text to the superclass's code and message text.
        return super.toString() + "QueryMessageTemplatePageResponse{" +
                "data=" + data +
                '}';
    }
}
