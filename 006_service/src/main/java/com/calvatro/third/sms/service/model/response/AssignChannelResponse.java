/*
 * Wraps an AssignChannelResponseData payload in data, alongside whatever MessageCenterBaseResponse
 * declares.
 */
package com.calvatro.third.sms.service.model.response;

public class AssignChannelResponse extends MessageCenterBaseResponse {
    private AssignChannelResponseData data;

    public AssignChannelResponseData getData() {
        return data;
    }

    public void setData(AssignChannelResponseData data) {
        this.data = data;
    }

    /**
     * Prints only data and leaves out the inherited base fields.
     */
    @Override
    public String toString() {
        return "AssignChannelResponse{" +
                "data=" + data +
                '}';
    }
}
