/*
 * Declares the operations for the JiuZhou integration: applying for an invoice, querying one
 * waybill's detail or a page of waybills, syncing waybill information, and pushing orders. Each
 * operation takes one request object and returns its own response type.
 */
package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.request.jiuzhou.ApplyInvoiceRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.PushOrderRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.QueryWayBillDetailRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.QueryWaybillPageRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.WayBillInfoSyncRequest;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.ApplyInvoiceResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.PushOrderResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.QueryWayBillDetailResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.WayBillInfoSyncResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.WayBillQueryPageResponse;

import java.util.List;

public interface JiuZhouService {
    ApplyInvoiceResponse applyInvoice(ApplyInvoiceRequest applyInvoiceRequest);

    QueryWayBillDetailResponse queryWayBillDetail(QueryWayBillDetailRequest queryWayBillDetailRequest);

    WayBillInfoSyncResponse syncWayBillInfo(WayBillInfoSyncRequest wayBillInfoSyncRequest);

    /**
     * This is the only operation here that takes a list, so several orders are pushed in one call
     * and come back in a single PushOrderResponse.
     */
    PushOrderResponse pushOrder(List<PushOrderRequest> request);

    WayBillQueryPageResponse queryWaybillPage(QueryWaybillPageRequest queryWaybillPageRequest);
}
