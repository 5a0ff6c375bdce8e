/*
 * Wraps a batch of waybill records. The list must be non-null with at least one entry, and @Valid
 * extends validation to every WayBillSyncInfo, so one bad entry fails the batch.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

/**
 * 批量同步发货(运单)信息到九州医鼎.
 */
public class WayBillInfoSyncRequest {
    @Valid
    @NotEmpty
    private List<WayBillSyncInfo> waybills;

    public List<WayBillSyncInfo> getWaybills() {
        return waybills;
    }

    public void setWaybills(List<WayBillSyncInfo> waybills) {
        this.waybills = waybills;
    }

    @Override
    public String toString() {
        return "WayBillInfoSyncRequest{"
                + "waybills=" + waybills
                + '}';
    }
}
