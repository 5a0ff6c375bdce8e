/*
 * Calls the chain ERP's HTTP API for four operations: order submission, paged goods query, price
 * query and stock query. Each method appends an endpoint path from LianSuoErpProperties to the
 * shared base URL and POSTs the request object as the body through the injected RestTemplate. It
 * then passes the ResponseEntity to processResponse, inherited from AbstractHttpResponseProcessor,
 * and returns the body mapped to the matching response type. Only addOrder also checks the
 * business result inside the body and turns a failure into an AuthException.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.business.LianSuoErpService;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryStockResponse;
import com.calvatro.third.auth.service.utils.JsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class LianSuoErpServiceImpl extends AbstractHttpResponseProcessor implements LianSuoErpService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LianSuoErpServiceImpl.class);


    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private LianSuoErpProperties lianSuoErpProperties;

    @Override
    public LianSuoErpOrderAddResponse addOrder(OrderAddLianSuoErpRequest addLianSuoErpRequest) {
        LOGGER.info("开始推送订单到连锁erp:{}", addLianSuoErpRequest);
        // The URL is plain string concatenation with no separator added, so the configured base
        // URL and path must supply exactly one slash between them, for example a base with no
        // trailing slash and a path that starts with one.
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getOrderAddUrl();
        ResponseEntity<String> addResponseEntity = restTemplate.postForEntity(requestUrl,
                new HttpEntity<>(addLianSuoErpRequest), String.class);
        // Unlike the query methods, the String body is parsed with JsonUtils before
        // processResponse runs. The parsed object is logged only after both steps.
        LianSuoErpOrderAddResponse addResponse = JsonUtils.parseObject(addResponseEntity.getBody(), LianSuoErpOrderAddResponse.class);
        processResponse(addResponseEntity);
        LOGGER.info("推送订单到连锁erp的返回：{}", addResponse);
        // A response that passes processResponse can still carry a failed business result. isOk
        // decides this, and the ERP's own result code and message are copied into the
        // AuthException so callers see the remote reason.
        if (!addResponse.isOk()) {
            throw new AuthException(addResponse.getResult(), addResponse.getMessage());
        }
        return addResponse;
    }

    @Override
    public LianSuoErpGoodsPageResponse queryGoodsPage(QueryGoodsInfoRequest infoRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPageUrl();
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl,
                new HttpEntity<>(infoRequest), String.class);
        processResponse(responseEntity);
        // The parsed body is returned without checking any result flag in it, so callers have to
        // inspect the business outcome themselves.
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpGoodsPageResponse.class);
    }

    @Override
    public LianSuoErpQueryPriceResponse queryGoodsPrice(LianSuoErpQueryPriceRequest queryPriceRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPriceUrl();
        // Here RestTemplate converts the body straight into the response type through its message
        // converters. The other methods instead read a String and parse it with JsonUtils.
        ResponseEntity<LianSuoErpQueryPriceResponse> responseEntity = restTemplate.postForEntity(requestUrl,
                new HttpEntity<>(queryPriceRequest), LianSuoErpQueryPriceResponse.class);
        processResponse(responseEntity);
        return responseEntity.getBody();
    }

    @Override
    public LianSuoErpQueryStockResponse queryGoodsStock(LianSuoErpQueryStockRequest queryStockRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsStockUrl();
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl,
                new HttpEntity<>(queryStockRequest), String.class);
        processResponse(responseEntity);
        // This follows the same pattern as queryGoodsPage: the raw String is parsed only after
        // processResponse has run, and no result flag is checked.
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpQueryStockResponse.class);
    }
}
