package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryStockResponse;

/**
 * 联硕服务
 *
 */
public interface LianSuoErpService {


    /**
     * 订单新增
     *
     * @param orderAddRequest
     * @return
     */
    LianSuoErpOrderAddResponse addOrder(OrderAddLianSuoErpRequest orderAddRequest);


    /**
     * 联硕api商品查询
     *
     * @param queryGoodsInfoRequest 请求参数
     * @return 响应
     */
    LianSuoErpGoodsPageResponse queryGoodsPage(QueryGoodsInfoRequest queryGoodsInfoRequest);


    /**
     * 查询商品价格
     *
     * @return
     */
    LianSuoErpQueryPriceResponse queryGoodsPrice(LianSuoErpQueryPriceRequest lianSuoErpQueryPriceRequest);


    /**
     * 库存查询
     *
     * @param lianSuoErpQueryStockRequest 请求
     * @return
     */
    LianSuoErpQueryStockResponse queryGoodsStock(LianSuoErpQueryStockRequest lianSuoErpQueryStockRequest);


}
