/*
 * Declares a Spring Cloud OpenFeign client whose methods, once Spring builds a proxy for the
 * interface, become HTTP calls to the service registered as third-auth under its jiuzhou prefix.
 * The waybill sync, paged waybill query, order push and invoice methods post JSON bodies. The
 * trace lookup is a GET whose inputs travel only in the URL. Each call stands alone, since the
 * interface holds no state and needs no call order.
 */
package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.request.jiuzhou.ApplyInvoiceRequest;
import com.calvatro.third.auth.service.request.jiuzhou.PushOrderRequest;
import com.calvatro.third.auth.service.request.jiuzhou.QueryWaybillPageRequest;
import com.calvatro.third.auth.service.request.jiuzhou.WayBillInfoSyncRequest;
import com.calvatro.third.auth.service.response.jiuzhou.ApplyInvoiceResponse;
import com.calvatro.third.auth.service.response.jiuzhou.PushOrderResponse;
import com.calvatro.third.auth.service.response.jiuzhou.QueryWayBillDetailResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillInfoSyncResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillQueryPageResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "jiuzhou-api", description = "token相关接口")
@FeignClient(path = "/jiuzhou/", name = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface JiuZhouClient {
    /**
     * 批量同步物流信息
     */
    @ApiOperation(value = "批量同步发货信息到九州医鼎")
    @PostMapping("/express/syncBatchInfo")
    WayBillInfoSyncResponse syncWayBillBatch(@RequestBody @Valid WayBillInfoSyncRequest wayBillInfoSyncRequest);

    /**
     * 分页查询物流信息
     */
    @ApiOperation(value = "分页查询九州医鼎的分页物流信息")
    @PostMapping("/express/pageQuery")
    WayBillQueryPageResponse queryWaybillPage(@RequestBody @Valid QueryWaybillPageRequest queryWaybillPageRequest);

    /**
     * 查询单个物流轨迹的接口
     */
    @ApiOperation(value = "查询单个物流轨迹的接口")
    @GetMapping("/express/{expressCompanyCode}/{expressNo}/traceDetail")
    QueryWayBillDetailResponse queryExpressTrace(
            @PathVariable(value = "expressCompanyCode") String expressCompanyCode,
            @PathVariable(value = "expressNo") String expressNo
    );

    /**
     * 推送订单到仓库erp
     */
    @ApiOperation(value = "推送订单到仓库ERP")
    @PostMapping("/order/push")
    PushOrderResponse pushOrder(
            @RequestBody @Valid @NotEmpty(message = "push_order_list_required") List<PushOrderRequest> orders
    );

    /**
     * 申请开具发票
     */
    @ApiOperation(value = "开具发票的接口")
    @PostMapping("/applyInvoice")
    ApplyInvoiceResponse applyInvoice(@RequestBody @Valid ApplyInvoiceRequest applyInvoiceRequest);

}
