package com.calvatro.third.auth.service.auth.api.business;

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

/**
 * 药智云服务
 * <p>
 */
public interface ZhiYaoYunService {

    /**
     * 查询药品库存
     *
     * @param queryDrugStockRequest 库存请求参数
     * @return 库存
     */
    QueryDrugStockResponse queryDrugStock(QueryDrugStockRequest queryDrugStockRequest);

    /**
     * 查询药品价格
     *
     * @param queryDrugPriceRequest 药品信息请求参数
     * @return 价格
     */
    QueryDrugPriceResponse queryDrugPrice(QueryDrugPriceRequest queryDrugPriceRequest);


    /**
     * 查询感兴趣药品信息推送
     *
     * @param queryMatchStoreRequest 药品信息请求参数
     * @return 分页
     */
    QueryMatchStorePageResponse queryMatchStores(QueryMatchStoreRequest queryMatchStoreRequest);


    /**
     * 订单推送
     *
     * @param orderPushRequest 订单请求参数
     * @return 状态
     */
    OrderPushResponse orderPush(OrderPushRequest orderPushRequest);


    /**
     * 预订单接口
     *
     * @param preOrderRequest 预订单请求参数
     * @return 预订单响应
     */
    PreOrderResponse preOrderRequest(PreOrderRequest preOrderRequest);
}
