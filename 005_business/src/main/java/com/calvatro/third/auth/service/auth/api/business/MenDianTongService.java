/*
 * Declares a single operation that takes an after-order sync request and returns the matching sync
 * response.
 */
package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.SyncAfterOrderResponse;

public interface MenDianTongService {
    SyncAfterOrderResponse syncAfterOrder(SyncAfterOrderRequest afterOrderRequest);
}
