package com.calvatro.third.auth.service.business;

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

/**
 * 九州服务
 *
 */
public interface JiuZhouService {


    /**
     * 索要发票
     *
     * @param applyInvoiceRequest 开票申请请求参数
     * @return 申请情况
     */
    ApplyInvoiceResponse applyInvoice(ApplyInvoiceRequest applyInvoiceRequest);


    /**
     * 运单明细查询
     *
     * @param queryWayBillDetailRequest 请求申请参数
     * @return 运单明细
     */
    QueryWayBillDetailResponse queryWayBillDetail(QueryWayBillDetailRequest queryWayBillDetailRequest);


    /**
     * 运单信息同步
     *
     * @param wayBillInfoSyncRequest
     * @return
     */
    WayBillInfoSyncResponse syncWayBillInfo(WayBillInfoSyncRequest wayBillInfoSyncRequest);


    /**
     * 推送订单
     *
     * @param pushOrderRequest
     * @return
     */
    PushOrderResponse pushOrder(List<PushOrderRequest> pushOrderRequest);

    /**
     *分页查询运单
     * @param queryWaybillPageRequest 分页请求入参
     * @return  分页
     */
    WayBillQueryPageResponse queryWaybillPage(QueryWaybillPageRequest queryWaybillPageRequest);


}
