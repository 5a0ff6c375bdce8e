/*
 * Declares a Feign client for the third-auth service under the zhiyaoyun prefix. It covers
 * pharmacy stock and drug price lookups, a paged search for matching pharmacies, and an order
 * push. Every method posts one request object as a JSON body and returns the decoded response
 * type.
 */
package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.request.zhiyaoyun.OrderPushRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugPriceRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugStockRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.response.zhiyaoyun.OrderPushResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugPriceResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugStockResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryMatchStorePageResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The methods are independent calls with no shared state, so callers may query and push in any
 * order.
 */
@Api(tags = "zhiyaoyun-api", description = "智药云相关接口")
@FeignClient(path = "/zhiyaoyun/", value = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface ZhiYaoYunClient {

    /**
     * Posts the stock query to the queryDrugStock route and returns the remote answer as
     * QueryDrugStockResponse.
     */
    @ApiOperation(value = "查询药店库存api")
    @PostMapping("/queryDrugStock")
    QueryDrugStockResponse queryDrugStock(@RequestBody @Valid QueryDrugStockRequest request);

    /**
     * Posts a QueryDrugPriceRequest to the queryDrugPrice route, and the reply is decoded into
     * QueryDrugPriceResponse.
     */
    @ApiOperation(value = "查询药品价格api")
    @PostMapping("/queryDrugPrice")
    QueryDrugPriceResponse queryDrugPrice(@RequestBody @Valid QueryDrugPriceRequest request);

    /**
     * Sends the match criteria to the queryMatchStores route, and one page of results comes back
     * as QueryMatchStorePageResponse.
     */
    @ApiOperation(value = "查询匹配的药房列表")
    @PostMapping("/queryMatchStores")
    QueryMatchStorePageResponse queryMatchStores(@RequestBody @Valid QueryMatchStoreRequest request);

    /**
     * 推送订单
     */
    @ApiOperation(value = "推送订单的接口")
    @PostMapping("/order/push")
    OrderPushResponse orderPush(@RequestBody @Valid OrderPushRequest request);

}
