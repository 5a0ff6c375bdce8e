/*
 * Calls a remote drug-cloud HTTP service to query drug stock, drug prices and matching stores, to
 * push orders and to place pre-orders. Each method POSTs its request to a URL made of the
 * configured base URL plus a per-operation path, then passes the ResponseEntity to the inherited
 * processResponse. It then parses the body with fastjson and either returns an empty-data response
 * carrying the remote code and msg, or maps the whole body into the typed response through
 * JsonUtils. The RestTemplate and properties are injected shared beans, and no state is kept
 * between calls.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.OrderPushRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryDrugPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryDrugStockRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.OrderPushResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryDrugPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryDrugStockResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryMatchStorePageResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.ZhiYaoYunBaseResponse;
import com.calvatro.third.auth.service.auth.api.business.ZhiYaoYunService;
import com.calvatro.third.auth.service.auth.api.configure.properties.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.utils.JsonUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * <p>
 * 智药云接口服务
 * </p>
 *
 */
@Service
public class ZhiYaoYunServiceImpl extends AbstractHttpResponseProcessor implements ZhiYaoYunService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZhiYaoYunServiceImpl.class);

    /**
     * Shared injected client used for every outbound POST; timeouts and message converters come
     * from however that bean is configured.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ZhiYaoYunProperties zhiYaoYunProperties;

    @Override
    public QueryDrugStockResponse queryDrugStock(QueryDrugStockRequest queryDrugStockRequest) {
        LOGGER.info("开始查询药品库存：{}", queryDrugStockRequest);
        // The two parts are joined as-is with no separator added, so the base URL and the stock
        // path must fit together exactly.
        String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getStockUrl();
        // The request is wrapped in an HttpEntity with no headers, so RestTemplate's message
        // converters choose the body format and content type.
        ResponseEntity<String> stockResponseResponseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryDrugStockRequest), String.class);
        // The inherited check runs on the raw entity before the body is read or logged.
        processResponse(stockResponseResponseEntity);
        // Only this method turns a null body into an AuthException with AUTH_RESPONSE_UNEXPECTED;
        // AuthExceptionHandler then answers with that exception's code and message.
        if ( stockResponseResponseEntity.getBody() == null) {
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
        LOGGER.info("查询智药云接口的返回：{}", stockResponseResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(stockResponseResponseEntity.getBody());
        // The data check runs first and short-circuits, so code is compared only when data is
        // present. For example, a body whose data is an empty string gives an empty response even
        // if code equals CODE_SUCCESS.
        if (StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue() != ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()) {
            // Argument order here is msg then code, unlike the store, order and pre-order helpers,
            // which take code then msg.
            return QueryDrugStockResponse.toEmptyData(jsonObject.getString("msg"), jsonObject.getInteger("code"));
        }
        // The body is parsed a second time into the typed class; the JSONObject above is used only
        // for the success check.
        return JsonUtils.parseObject(stockResponseResponseEntity.getBody(), QueryDrugStockResponse.class);
    }

    @Override
    public QueryDrugPriceResponse queryDrugPrice(QueryDrugPriceRequest priceRequest) {
        LOGGER.info("开始查询智药云药品价格：{}", priceRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getPriceUrl();
        ResponseEntity<String> priceResponseResponseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(priceRequest), String.class);
        processResponse(priceResponseResponseEntity);
        // Unlike queryDrugStock, the body goes straight to parsing with no separate null check.
        JSONObject jsonObject = JSON.parseObject(priceResponseResponseEntity.getBody());
        LOGGER.info("查询智药云价格的返回：{}", priceResponseResponseEntity.getBody());
        if (StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue() != ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()) {
            return QueryDrugPriceResponse.toEmptyData(jsonObject.getString("msg"), jsonObject.getInteger("code"));
        }
        return JsonUtils.parseObject(priceResponseResponseEntity.getBody(), QueryDrugPriceResponse.class);
    }

    @Override
    public QueryMatchStorePageResponse queryMatchStores(QueryMatchStoreRequest queryMatchStoreRequest) {
        LOGGER.info("查询智药云匹配药店请求：{}", queryMatchStoreRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getMatchStoreUrl();
        ResponseEntity<String> matchStoreResponseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryMatchStoreRequest), String.class);
        processResponse(matchStoreResponseEntity);
        JSONObject jsonObject = JSON.parseObject(matchStoreResponseEntity.getBody());
        LOGGER.info("查询智药云匹配药店的返回：{}", matchStoreResponseEntity.getBody());
        if (StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue() != ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()) {
            // The page variant takes code first, then msg.
            return QueryMatchStorePageResponse.toEmptyPageData(jsonObject.getInteger("code"), jsonObject.getString("msg"));
        }
        return JsonUtils.parseObject(matchStoreResponseEntity.getBody(), QueryMatchStorePageResponse.class);
    }

    @Override
    public OrderPushResponse orderPush(OrderPushRequest pushRequest) {
        LOGGER.info("开始推送订单到智药云：{}", pushRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getOrderPushUrl();
        // The request object is passed without an HttpEntity; RestTemplate wraps it itself, so it
        // is sent the same way as in the other methods.
        ResponseEntity<String> orderPushResponseEntity = restTemplate.postForEntity(requestUrl, pushRequest, String.class);
        processResponse(orderPushResponseEntity);
        LOGGER.info("推送订单到智药云的返回：{}", orderPushResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(orderPushResponseEntity.getBody());
        if (StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue() != ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()) {
            return OrderPushResponse.toEmptyResponse(jsonObject.getInteger("code"), jsonObject.getString("msg"));
        }
        return JsonUtils.parseObject(orderPushResponseEntity.getBody(), OrderPushResponse.class);
    }

    @Override
    public PreOrderResponse preOrderRequest(PreOrderRequest preOrderRequest) {
        LOGGER.info("查询智药云预售订单的请求：{}", preOrderRequest);
        // The customer code from configuration always overwrites whatever the caller set, and this
        // changes the caller's request object before it is sent.
        preOrderRequest.setCustCode(zhiYaoYunProperties.getCustCode());
        String preOrderUrl = zhiYaoYunProperties.getBaseUrl() + zhiYaoYunProperties.getPreOrderUrl();
        ResponseEntity<String> preOrderResponseEntity = restTemplate.postForEntity(preOrderUrl,
                new HttpEntity<>(preOrderRequest),
                String.class);
        processResponse(preOrderResponseEntity);
        LOGGER.info("查询智药云预售订单的返回：{}", preOrderResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(preOrderResponseEntity.getBody());
        if (StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue() != ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()) {
            // Takes code then msg, the same order as OrderPushResponse.toEmptyResponse.
            return PreOrderResponse.toEmptyResponse(jsonObject.getInteger("code"), jsonObject.getString("msg"));
        }
        return JsonUtils.parseObject(preOrderResponseEntity.getBody(), PreOrderResponse.class);
    }

}
