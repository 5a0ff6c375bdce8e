/*
 * Reads a single-waybill answer into the shared envelope plus one WayBillInfo in data. Unknown
 * JSON fields are skipped, and a missing data field leaves it null.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 单个运单及其轨迹.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryWayBillDetailResponse extends JiuZhouBaseResponse {
    private WayBillInfo data;

    public WayBillInfo getData() {
        return data;
    }

    public void setData(WayBillInfo data) {
        this.data = data;
    }

    /**
     * data prints through WayBillInfo.toString, so the whole trace list appears in the output.
     */
    @Override
    public String toString() {
        return "QueryWayBillDetailResponse{"
                + "code=" + getCode()
                + ", message=" + getMessage()
                + ", success=" + getSuccess()
                + ", data=" + data
                + '}';
    }
}
