/*
 * Forwards order creation and goods page, price and stock queries to the chain ERP over HTTP. Each
 * method joins the configured base URL with an endpoint path and POSTs the request object as the
 * body through the shared RestTemplate. It then hands the resulting entity to the inherited
 * processResponse and returns the body mapped to the endpoint's response type. Only order creation
 * also checks the ERP's own result flag, and it turns a failure into an AuthException.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryStockResponse;
import com.calvatro.third.auth.service.business.LianSuoErpService;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.constants.AuthException;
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
        // Plain string concatenation adds no separator, so the base URL and the endpoint path
        // together must form the full address.
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getOrderAddUrl();
        ResponseEntity<String> addResponseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(addLianSuoErpRequest), String.class);
        // The body is read as a String and parsed here, before processResponse sees the entity, so
        // the parsed object is ready for the log line and the result check below.
        LianSuoErpOrderAddResponse addResponse = JsonUtils.parseObject(addResponseEntity.getBody(), LianSuoErpOrderAddResponse.class);
        processResponse(addResponseEntity);
        LOGGER.info("推送订单到连锁erp的返回：{}", addResponse);
        // An HTTP reply can still report a business failure, so the ERP's result code and message
        // are carried into the AuthException and callers see the ERP's reason.
        if (!addResponse.isOk()) {
            throw new AuthException(addResponse.getResult(), addResponse.getMessage());
        }
        return addResponse;
    }

    @Override
    public LianSuoErpGoodsPageResponse queryGoodsPage(QueryGoodsInfoRequest infoRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPageUrl();
        // The goods page and stock queries fetch the raw String and parse it with JsonUtils after
        // processResponse, whereas the price query lets RestTemplate map the body directly.
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(infoRequest), String.class);
        processResponse(responseEntity);
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpGoodsPageResponse.class);
    }

    @Override
    public LianSuoErpQueryPriceResponse queryGoodsPrice(LianSuoErpQueryPriceRequest queryPriceRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPriceUrl();
        // RestTemplate's message converters deserialize the body straight into the response type,
        // so no JsonUtils step follows.
        ResponseEntity<LianSuoErpQueryPriceResponse> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryPriceRequest), LianSuoErpQueryPriceResponse.class);
        processResponse(responseEntity);
        return responseEntity.getBody();
    }

    @Override
    public LianSuoErpQueryStockResponse queryGoodsStock(LianSuoErpQueryStockRequest queryStockRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsStockUrl();
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryStockRequest), String.class);
        processResponse(responseEntity);
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpQueryStockResponse.class);
    }
}
