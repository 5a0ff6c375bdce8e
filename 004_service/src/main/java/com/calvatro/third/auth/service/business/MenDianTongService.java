/*
 * Declares a single call that syncs an after-sale application document to the store platform.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.response.mendiantong.SyncAfterOrderResponse;

public interface MenDianTongService {
    /**
     * 同步售后申请单据
     *
     * @param request
     * @return
     */
    SyncAfterOrderResponse syncAfterOrder(SyncAfterOrderRequest request);
}
