/*
 * Declares the calls to this provider for invoices, waybills and orders: invoice application,
 * waybill detail, paged waybill query, waybill info sync and order push. Each method maps one
 * request type to one response type.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.request.jiuzhou.ApplyInvoiceRequest;
import com.calvatro.third.auth.service.request.jiuzhou.PushOrderRequest;
import com.calvatro.third.auth.service.request.jiuzhou.QueryWayBillDetailRequest;
import com.calvatro.third.auth.service.request.jiuzhou.QueryWaybillPageRequest;
import com.calvatro.third.auth.service.request.jiuzhou.WayBillInfoSyncRequest;
import com.calvatro.third.auth.service.response.jiuzhou.ApplyInvoiceResponse;
import com.calvatro.third.auth.service.response.jiuzhou.PushOrderResponse;
import com.calvatro.third.auth.service.response.jiuzhou.QueryWayBillDetailResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillInfoSyncResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillQueryPageResponse;

import java.util.List;

public interface JiuZhouService {

    /**
     * 申请发票
     *
     * @param request
     * @return
     */
    ApplyInvoiceResponse applyInvoice(ApplyInvoiceRequest request);

    QueryWayBillDetailResponse queryWayBillDetail(QueryWayBillDetailRequest request);

    /**
     * Sends waybill information to the provider and returns its reply as a response object.
     */
    WayBillInfoSyncResponse syncWayBillInfo(WayBillInfoSyncRequest request);

    /**
     * Takes a list, so several orders go out in one call and produce one combined response.
     */
    PushOrderResponse pushOrder(List<PushOrderRequest> request);

    WayBillQueryPageResponse queryWaybillPage(QueryWaybillPageRequest request);
}
