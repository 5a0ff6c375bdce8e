/*
 * Pushes after-sale orders to the store system. It POSTs the request to the configured base URL
 * plus the sync path, logs the reply, passes the entity to the inherited processResponse and
 * returns the mapped body.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.auth.api.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.SyncAfterOrderResponse;
import com.calvatro.third.auth.service.business.MenDianTongService;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 门店通服务实现类
 */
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
        // The request object is passed without an HttpEntity wrapper, and RestTemplate wraps it
        // itself, so this method adds no headers of its own.
        ResponseEntity<SyncAfterOrderResponse> responseEntity = restTemplate.postForEntity(requestUrl, afterOrderRequest, SyncAfterOrderResponse.class);
        // The body is logged before processResponse runs, so a reply that it rejects still appears
        // in the log.
        LOGGER.info("同步售后订单到门店通的结果：{}", responseEntity.getBody());
        processResponse(responseEntity);
        return responseEntity.getBody();
    }
}
