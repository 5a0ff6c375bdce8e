/*
 * Exposes the /jiuzhou endpoints for invoicing, waybill tracking and sync, order pushing and
 * waybill paging, each delegating to JiuZhouService and returning its response directly. Four
 * handlers take a JSON body checked with @Valid, while the trace lookup builds its request from
 * two path segments. Class-level @Validated turns on method-parameter validation, which the
 * order-push list depends on.
 */
package com.calvatro.third.auth.service.controller;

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
import com.calvatro.third.auth.service.business.JiuZhouService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/jiuzhou")
@RestController
@Validated
public class JiuZhouController {

    @Autowired
    private JiuZhouService jiuZhouService;


    /**
     * 配送开具发票
     * @param applyInvoiceRequest 申请发票的请求
     */
    @ApiOperation("开具发票的接口")
    @PostMapping("/applyInvoice")
    ApplyInvoiceResponse applyInvoice(@RequestBody @Valid ApplyInvoiceRequest applyInvoiceRequest) {
        return jiuZhouService.applyInvoice(applyInvoiceRequest);
    }

    /**
     * 根据运单号和运输方码，查询配送明细信息
     * @param expressCompanyCode 承运方编码
     * @param expressNo 运单号
     */
    @ApiOperation("查询单个物流轨迹的接口")
    @GetMapping("/express/{expressCompanyCode}/{expressNo}/traceDetail")
    QueryWayBillDetailResponse queryExpressTrace(@PathVariable("expressCompanyCode") String expressCompanyCode, @PathVariable("expressNo") String expressNo){
        // The GET route has no body, so the request object is built here: for
        // /express/C1/W100/traceDetail the service receives companyCode "C1" and wayBillNumber
        // "W100". These path values go through no bean validation.
        QueryWayBillDetailRequest wayBillDetailRequest = new QueryWayBillDetailRequest();
        wayBillDetailRequest.setCompanyCode(expressCompanyCode);
        wayBillDetailRequest.setWayBillNumber(expressNo);
        return jiuZhouService.queryWayBillDetail(wayBillDetailRequest);
    }

    /**
     * 批量同步发货信息
     * @param syncRequest 运单信息请求封装
     */
    @ApiOperation("批量同步发货信息到九州医鼎")
    @PostMapping("/express/syncBatchInfo")
    WayBillInfoSyncResponse syncWayBillBatch(@RequestBody @Valid WayBillInfoSyncRequest syncRequest){
        return jiuZhouService.syncWayBillInfo(syncRequest);
    }

    /**
     * 推送订单
     * @param pushOrderRequestList 批量订单
     */
    @ApiOperation("推送订单到仓库ERP")
    @PostMapping("/order/push")
    PushOrderResponse pushOrder(@RequestBody @Valid
                                @NotEmpty(message = "push_order_list_required") List<PushOrderRequest> pushOrderRequestList){
        // A null or empty list fails @NotEmpty with the message key push_order_list_required
        // before this line runs, and @Valid cascades validation into each PushOrderRequest in the
        // list.
        return jiuZhouService.pushOrder(pushOrderRequestList);
    }

    /**
     * Paging parameters arrive in the validated body and are passed through as they are; this
     * controller applies no defaults or limits.
     */
    @ApiOperation("分页查询九州医鼎的分页物流信息")
    @PostMapping("/express/pageQuery")
    WayBillQueryPageResponse queryWaybillPage(@RequestBody @Valid  QueryWaybillPageRequest waybillPageRequest) {
        return jiuZhouService.queryWaybillPage(waybillPageRequest);
    }


}
