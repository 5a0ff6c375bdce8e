package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.auth.api.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.SyncAfterOrderResponse;

/**
 * 门店通服务
 *
 */
public interface MenDianTongService {

    /**
     * 同步售后订单
     *
     * @param syncAfterOrderRequest 售后请求
     * @return 结果情况
     */
    SyncAfterOrderResponse syncAfterOrder(SyncAfterOrderRequest syncAfterOrderRequest);


}
