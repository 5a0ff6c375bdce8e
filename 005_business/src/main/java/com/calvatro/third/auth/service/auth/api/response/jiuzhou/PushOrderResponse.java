/*
 * Reads the order push answer into the shared envelope plus a list of PushOrderResult, one element
 * per entry of the JSON data array. Unknown fields are skipped rather than rejected, and a missing
 * data field leaves the list null.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 推送订单的结果: data lists the orders the warehouse accepted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushOrderResponse extends JiuZhouBaseResponse {
    private List<PushOrderResult> data;

    public List<PushOrderResult> getData() {
        return data;
    }

    public void setData(List<PushOrderResult> data) {
        this.data = data;
    }
}
