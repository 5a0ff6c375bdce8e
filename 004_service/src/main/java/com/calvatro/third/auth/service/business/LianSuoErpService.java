/*
 * Declares the chain-ERP operations: placing an order, a paged goods search by conditions, a price
 * comparison and a drug stock lookup.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryStockResponse;

/**
 * Each call maps one request type to one response type, and no method takes a token or credential
 * parameter, so callers pass only the business request.
 */
public interface LianSuoErpService {

    /**
     * 下单
     * @param request
     * @return
     */
    LianSuoErpOrderAddResponse addOrder(OrderAddLianSuoErpRequest request);

    /**
     * 商品条件查询
     * @param request
     * @return
     */
    LianSuoErpGoodsPageResponse queryGoodsPage(QueryGoodsInfoRequest request);

    /**
     * 商品比价
     * @param request
     * @return
     */
    LianSuoErpQueryPriceResponse queryGoodsPrice(LianSuoErpQueryPriceRequest request);

    /**
     * 药品库存查询
     * @param request
     * @return
     */
    LianSuoErpQueryStockResponse queryGoodsStock(LianSuoErpQueryStockRequest request);
}
