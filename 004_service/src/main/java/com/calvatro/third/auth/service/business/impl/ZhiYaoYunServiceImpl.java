/*
 * Calls a remote drug service over HTTP to query stock, prices and matching stores, push orders
 * and place pre-orders, and maps each reply into a typed response. Every method takes the same
 * path. It joins the configured base URL with an endpoint path, POSTs the request through
 * RestTemplate and reads the body as a String. It then passes the entity to the inherited
 * processResponse and inspects the JSON's code and data fields. A reply with blank data, or with a
 * code other than ZhiYaoYunBaseResponse.CODE_SUCCESS, becomes an empty response carrying the
 * remote code and msg. Any other reply is parsed whole into the method's response class.
 */
package com.calvatro.third.auth.service.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.third.auth.service.business.ZhiYaoYunService;
import com.calvatro.third.auth.service.configure.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.ExceptionConstants;
import com.calvatro.third.auth.service.request.zhiyaoyun.OrderPushRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugPriceRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryDrugStockRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.response.zhiyaoyun.OrderPushResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugPriceResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryDrugStockResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryMatchStorePageResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.ZhiYaoYunBaseResponse;
import com.calvatro.third.auth.service.utils.JsonUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * @Description 智药云
 *
 */
@Service
public class ZhiYaoYunServiceImpl extends AbstractHttpResponseProcessor implements ZhiYaoYunService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZhiYaoYunServiceImpl.class);

    /**
     * Shared HTTP client; every call here asks for the raw body as a String so the JSON can be
     * checked before typed parsing.
     */
    @Autowired
    private RestTemplate restTemplate;

    /**
     * Supplies the base URL, the per-endpoint paths appended to it, and the custCode stamped on
     * pre-orders.
     */
    @Autowired
    private ZhiYaoYunProperties zhiYaoYunProperties;
    @Override
    public QueryDrugStockResponse queryDrugStock(QueryDrugStockRequest queryDrugStockRequest) {
        LOGGER.info("开始查询药品库存：{}",queryDrugStockRequest);
        // The URL is plain concatenation, so any slash between base URL and path has to come from
        // one of the two configured values.
        String requestUrl = zhiYaoYunProperties.getBaseUrl()+zhiYaoYunProperties.getStockUrl();
        // Wrapping the request in an HttpEntity sends it as the POST body with no extra headers;
        // RestTemplate's message converters choose its serialized form.
        ResponseEntity<String> stockResponseResponseEntity = restTemplate.postForEntity(requestUrl,new HttpEntity<>(queryDrugStockRequest),String.class);
        processResponse(stockResponseResponseEntity);
        // Only this method checks for a null body, throwing AUTH_RESPONSE_UNEXPECTED before any
        // JSON parsing is tried.
        if (stockResponseResponseEntity.getBody()==null){
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
        LOGGER.info("查询智药云接口的返回：{}",stockResponseResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(stockResponseResponseEntity.getBody());
        // isBlank treats a missing, null, empty or whitespace-only data field alike. Example: a
        // code equal to CODE_SUCCESS with data "" still gives the empty response, and any other
        // code gives it whatever data holds.
        if(StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue()!=ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()){
            // toEmptyData takes msg first and code second, the reverse of the empty-response
            // factories used by the last three methods.
            return QueryDrugStockResponse.toEmptyData(jsonObject.getString("msg"),jsonObject.getInteger("code"));
        }
        // The body is parsed a second time, now into the typed class, so the caller gets
        // JsonUtils' mapping of the full reply rather than the JSONObject used for the check.
        return  JsonUtils.parseObject(stockResponseResponseEntity.getBody(), QueryDrugStockResponse.class);
    }

    @Override
    public QueryDrugPriceResponse queryDrugPrice(QueryDrugPriceRequest priceRequest) {
        LOGGER.info("开始查询智药云药品价格：{}",priceRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl()+zhiYaoYunProperties.getPriceUrl();
        ResponseEntity<String> priceResponseResponseEntity = restTemplate.postForEntity(requestUrl,new HttpEntity<>(priceRequest),String.class);
        processResponse(priceResponseResponseEntity);
        // The body is parsed before it is logged here; the blank-data and code test below is the
        // same one used for stock.
        JSONObject jsonObject = JSON.parseObject(priceResponseResponseEntity.getBody());
        LOGGER.info("查询智药云价格的返回：{}",priceResponseResponseEntity.getBody());
        if(StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue()!=ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()){
            return QueryDrugPriceResponse.toEmptyData(jsonObject.getString("msg"),jsonObject.getInteger("code"));
        }
        return  JsonUtils.parseObject(priceResponseResponseEntity.getBody(), QueryDrugPriceResponse.class);
    }

    @Override
    public QueryMatchStorePageResponse queryMatchStores(QueryMatchStoreRequest queryMatchStoreRequest) {
        LOGGER.info("查询智药云匹配药店请求：{}",queryMatchStoreRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl()+zhiYaoYunProperties.getMatchStoreUrl();
        ResponseEntity<String> matchStoreResponseEntity = restTemplate.postForEntity(requestUrl,new HttpEntity<>(queryMatchStoreRequest),String.class);
        processResponse(matchStoreResponseEntity);
        JSONObject jsonObject = JSON.parseObject(matchStoreResponseEntity.getBody());
        LOGGER.info("查询智药云匹配药店的返回：{}",matchStoreResponseEntity.getBody());
        if(StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue()!=ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()){
            // A failed or empty match yields an empty page response, built with code first and msg
            // second.
            return QueryMatchStorePageResponse.toEmptyPageData(jsonObject.getInteger("code"),jsonObject.getString("msg"));
        }
        return  JsonUtils.parseObject(matchStoreResponseEntity.getBody(), QueryMatchStorePageResponse.class);
    }

    @Override
    public OrderPushResponse orderPush(OrderPushRequest pushRequest){
        LOGGER.info("开始推送订单到智药云：{}",pushRequest);
        String requestUrl = zhiYaoYunProperties.getBaseUrl()+zhiYaoYunProperties.getOrderPushUrl();
        // The request object goes straight in as the POST body; RestTemplate wraps it in an entity
        // just as the explicit HttpEntity calls do.
        ResponseEntity<String> orderPushResponseEntity = restTemplate.postForEntity(requestUrl,pushRequest,String.class);
        processResponse(orderPushResponseEntity);
        LOGGER.info("推送订单到智药云的返回：{}",orderPushResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(orderPushResponseEntity.getBody());
        if(StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue()!=ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()){
            return OrderPushResponse.toEmptyResponse(jsonObject.getInteger("code"),jsonObject.getString("msg"));
        }
        return  JsonUtils.parseObject(orderPushResponseEntity.getBody(), OrderPushResponse.class);
    }

    @Override
    public PreOrderResponse preOrderRequest(PreOrderRequest preOrderRequest) {
        LOGGER.info("查询智药云预售订单的请求：{}",preOrderRequest);
        // Overwrites whatever custCode the caller set with the configured one, and the change
        // stays on the passed object after the call.
        preOrderRequest.setCustCode(zhiYaoYunProperties.getCustCode());
        String preOrderUrl = zhiYaoYunProperties.getBaseUrl()+zhiYaoYunProperties.getPreOrderUrl();
        ResponseEntity<String> preOrderResponseEntity = restTemplate.postForEntity(preOrderUrl,new HttpEntity<>(preOrderRequest), String.class);
        processResponse(preOrderResponseEntity);
        LOGGER.info("查询智药云预售订单的返回：{}",preOrderResponseEntity.getBody());
        JSONObject jsonObject = JSON.parseObject(preOrderResponseEntity.getBody());
        if(StringUtils.isBlank(jsonObject.getString("data")) || jsonObject.getInteger("code").intValue()!=ZhiYaoYunBaseResponse.CODE_SUCCESS.intValue()){
            return PreOrderResponse.toEmptyResponse(jsonObject.getInteger("code"),jsonObject.getString("msg"));
        }
        return  JsonUtils.parseObject(preOrderResponseEntity.getBody(), PreOrderResponse.class);
    }
}
