/*
 * Declares this provider's drug calls: stock and price queries, store matching, order push and a
 * pre-order step. The pre-order method is named preOrderRequest but takes and returns the
 * pre-order types like the other methods.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.request.zhiyaoyun.OrderPushRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugPriceRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugStockRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.response.zhiyaoyun.OrderPushResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugPriceResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugStockResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryMatchStorePageResponse;

/**
 * Each method takes one request object and returns one response object; no signature here carries
 * a token or credential.
 */
public interface ZhiYaoYunService {

    /**
     * 查询库存
     * @param request
     * @return
     */
    QueryDrugStockResponse queryDrugStock(QueryDrugStockRequest request);

    /**
     * 查询价格
     * @param request
     * @return
     */
    QueryDrugPriceResponse queryDrugPrice(QueryDrugPriceRequest request);

    /**
     * 匹配门店
     * @param request
     * @return
     */
    QueryMatchStorePageResponse queryMatchStores(QueryMatchStoreRequest request);

    /**
     * 订单推送
     * @param request
     * @return
     */
    OrderPushResponse orderPush(OrderPushRequest request);

    /**
     * 预点单
     * @param request
     * @return
     */
    PreOrderResponse preOrderRequest(PreOrderRequest request);
}
