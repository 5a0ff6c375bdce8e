/*
 * Posts after-sale orders to a store system whose base URL and path come from
 * MenDianTongProperties, sending them through the shared RestTemplate. The ResponseEntity goes to
 * the inherited processResponse, and the mapped body is returned.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.calvatro.third.auth.service.auth.api.business.MenDianTongService;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.auth.api.request.mendiantong.SyncAfterOrderRequest;
import com.calvatro.third.auth.service.auth.api.response.mendiantong.SyncAfterOrderResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class MenDianTongServiceImpl extends AbstractHttpResponseProcessor implements MenDianTongService {

    private static final Logger LOGGER = LoggerFactory.getLogger(MenDianTongServiceImpl.class);

    /**
     * 门店通的配置信息
     */
    @Autowired
    private MenDianTongProperties menDianTongProperties;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * 同步售后订单到门店通
     *
     * @param afterOrderRequest 售后订单请求对象
     * @return 返回结果对象
     */
    @Override
    public SyncAfterOrderResponse syncAfterOrder(SyncAfterOrderRequest afterOrderRequest) {
        LOGGER.info("同步售后订单到门店通：{}", afterOrderRequest);
        String requestUrl = menDianTongProperties.getBaseUrl() + menDianTongProperties.getSyncAfterOrderUrl();
        // The request is passed directly as the POST body; RestTemplate wraps it in an HttpEntity
        // with no extra headers.
        ResponseEntity<SyncAfterOrderResponse> responseEntity = restTemplate.postForEntity(requestUrl, afterOrderRequest, SyncAfterOrderResponse.class);

        // The body is logged before processResponse runs, so the reply reaches the log whatever
        // processResponse then does with it.
        LOGGER.info("同步售后订单到门店通的结果：{}", responseEntity.getBody());
        processResponse(responseEntity);

        // The body is returned without a null check, so an empty reply reaches the caller as null.
        return responseEntity.getBody();
    }


}
