/*
 * Reads the waybill sync answer into the shared envelope plus an Integer count in data. The count
 * is null when the field is absent, and unknown JSON fields are skipped.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 同步运单的结果: data is the number of waybills stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WayBillInfoSyncResponse extends JiuZhouBaseResponse {
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
