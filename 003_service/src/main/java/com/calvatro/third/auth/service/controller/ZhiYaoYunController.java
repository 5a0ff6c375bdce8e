/*
 * Exposes five POST endpoints under /zhiyaoyun for drug stock and price lookups, matching stores,
 * pre-orders and order pushes. Each takes a JSON body checked with @Valid and returns
 * ZhiYaoYunService's response as it is, without the AuthResponse wrapper TokenController uses. The
 * class has no @Validated and no RequireJkToken marker, so only body-level bean validation runs
 * here.
 */
package com.calvatro.third.auth.service.controller;

import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.OrderPushRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryDrugPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryDrugStockRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.OrderPushResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryDrugPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryDrugStockResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryMatchStorePageResponse;
import com.calvatro.third.auth.service.business.ZhiYaoYunService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/zhiyaoyun")
@RestController
public class ZhiYaoYunController {

    /**
     * Field injection ties the controller to Spring; tests must inject a ZhiYaoYunService mock or
     * this field stays null.
     */
    @Autowired
    private ZhiYaoYunService zhiYaoYunService;

    @ApiOperation("查询药品库存api")
    @PostMapping("/queryDrugStock")
    public QueryDrugStockResponse queryDrugStock(@RequestBody @Valid QueryDrugStockRequest drugStockRequest) {
        return zhiYaoYunService.queryDrugStock(drugStockRequest);
    }

    @ApiOperation("查询药品价格api")
    @PostMapping("/queryDrugPrice")
    public QueryDrugPriceResponse queryDrugPrice(@RequestBody @Valid QueryDrugPriceRequest priceRequest) {
        return zhiYaoYunService.queryDrugPrice(priceRequest);
    }

    @ApiOperation("查询匹配的药房列表")
    @PostMapping("/queryMatchStores")
    public QueryMatchStorePageResponse queryMatchStores(@RequestBody @Valid QueryMatchStoreRequest queryMatchStoreRequest){
        return zhiYaoYunService.queryMatchStores(queryMatchStoreRequest);
    }

    @ApiOperation("预售订单")
    @PostMapping("/order/preRequest")
    public PreOrderResponse preOrder(@RequestBody @Valid PreOrderRequest preOrderRequest){
        // Pre-ordering and pushing are separate calls, and this controller keeps no link between
        // them, so any order between a pre-order and its push is left to the caller and the
        // service.
        return zhiYaoYunService.preOrderRequest(preOrderRequest);
    }

    @ApiOperation("推送订单的接口")
    @PostMapping("/order/push")
    public OrderPushResponse orderPush(@RequestBody @Valid OrderPushRequest request){
        // An invalid body stops at Spring's validation, so orderPush runs only with a request that
        // passed its constraints.
        return zhiYaoYunService.orderPush(request);
    }
}
