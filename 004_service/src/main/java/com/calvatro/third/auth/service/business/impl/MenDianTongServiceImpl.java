/*
 * Pushes an after-sale order to the MenDianTong system. syncAfterOrder POSTs the request to the
 * base URL plus the sync path from MenDianTongProperties, passes the entity to the inherited
 * processResponse, and returns the body that RestTemplate converted into SyncAfterOrderResponse.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.business.MenDianTongService;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.response.mendiantong.SyncAfterOrderResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class MenDianTongServiceImpl extends AbstractHttpResponseProcessor implements MenDianTongService {

    private static final Logger LOGGER = LoggerFactory.getLogger(MenDianTongServiceImpl.class);

    @Autowired
    private MenDianTongProperties menDianTongProperties;

    @Autowired
    private RestTemplate restTemplate;

    @Override
    public SyncAfterOrderResponse syncAfterOrder(SyncAfterOrderRequest afterOrderRequest) {
        LOGGER.info("同步售后订单到门店通：{}", afterOrderRequest);
        String requestUrl = menDianTongProperties.getBaseUrl() + menDianTongProperties.getSyncAfterOrderUrl();
        // The request is passed as-is rather than wrapped in an HttpEntity. RestTemplate wraps a
        // plain object itself, so no extra headers are set here.
        ResponseEntity<SyncAfterOrderResponse> responseEntity = restTemplate.postForEntity(requestUrl,
                afterOrderRequest, SyncAfterOrderResponse.class);
        // The body is logged before processResponse runs, so the remote reply appears in the log
        // whatever processResponse then does with it.
        LOGGER.info("同步售后订单到门店通的结果：{}", responseEntity.getBody());
        processResponse(responseEntity);
        return responseEntity.getBody();
    }
}
