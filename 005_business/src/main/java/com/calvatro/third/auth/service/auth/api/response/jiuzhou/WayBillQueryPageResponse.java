/*
 * Reads the paged waybill answer into the shared envelope plus a WayBillPageData in data. Unknown
 * JSON fields are skipped rather than rejected.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 分页查询运单的结果.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WayBillQueryPageResponse extends JiuZhouBaseResponse {
    private WayBillPageData data;

    public WayBillPageData getData() {
        return data;
    }

    public void setData(WayBillPageData data) {
        this.data = data;
    }
}
