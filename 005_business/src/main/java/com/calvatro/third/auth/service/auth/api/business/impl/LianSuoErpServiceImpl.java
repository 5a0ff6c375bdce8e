/*
 * Sends requests to a chain ERP whose URLs come from LianSuoErpProperties: order creation, paged
 * goods lookup, batch price lookup and stock lookup. Each call concatenates the base URL with an
 * operation path, posts the request in an HttpEntity through the shared RestTemplate and passes
 * the ResponseEntity to the inherited processResponse. Order creation, goods lookup and stock
 * lookup read the body as a String and convert it with JsonUtils, while the price lookup lets
 * RestTemplate map the body directly. Only order creation inspects the result and turns a reply
 * that is not ok into AuthException.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.calvatro.third.auth.service.auth.api.business.LianSuoErpService;
import com.calvatro.third.auth.service.auth.api.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryStockResponse;
import com.calvatro.third.auth.service.auth.api.utils.JsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class LianSuoErpServiceImpl extends AbstractHttpResponseProcessor implements LianSuoErpService {

    private final static Logger LOGGER = LoggerFactory.getLogger(LianSuoErpServiceImpl.class);

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private LianSuoErpProperties lianSuoErpProperties;

    /**
     * 推送订单到连锁ERP系统
     *
     * @param addLianSuoErpRequest erp新增请求体
     * @return 响应体
     */
    @Override
    public LianSuoErpOrderAddResponse addOrder(OrderAddLianSuoErpRequest addLianSuoErpRequest) {
        LOGGER.info("开始推送订单到连锁erp:{}", addLianSuoErpRequest);

        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getOrderAddUrl();

        ResponseEntity<String> addResponseEntity = restTemplate.postForEntity(requestUrl,
                new HttpEntity<>(addLianSuoErpRequest), String.class);

        // 将响应结果json字符串转成ERP返回对象
        LianSuoErpOrderAddResponse addResponse = JsonUtils.parseObject(addResponseEntity.getBody(), LianSuoErpOrderAddResponse.class);

        // The body is parsed before processResponse is called, so any parse failure surfaces ahead
        // of whatever processResponse does with the response.
        processResponse(addResponseEntity);
        LOGGER.info("推送订单到连锁erp的返回：{}", addResponse);

        // A reply that is not ok is rethrown as AuthException carrying the ERP's own result code
        // and message, so callers see the remote reason rather than a local constant.
        if (!addResponse.isOk()) {
            throw new AuthException(addResponse.getResult(), addResponse.getMessage());
        }
        return addResponse;
    }

    /**
     * 分页接口
     * 获取商品详情信息
     *
     * @param infoRequest 请求体
     * @return 响应体
     */
    @Override
    public LianSuoErpGoodsPageResponse queryGoodsPage(QueryGoodsInfoRequest infoRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPageUrl();

        // The goods, price and stock calls write no log lines, unlike addOrder.
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(infoRequest), String.class);

        processResponse(responseEntity);

        // The result is whatever JsonUtils produces from the String body; there is no success
        // check beyond processResponse.
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpGoodsPageResponse.class);
    }

    /**
     * 实时批量获取商品价格
     *
     * @param queryPriceRequest 查询价格接口请求对象
     * @return 响应的JSON响应对象
     */
    @Override
    public LianSuoErpQueryPriceResponse queryGoodsPrice(LianSuoErpQueryPriceRequest queryPriceRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsPriceUrl();

        // Here RestTemplate maps the body straight to LianSuoErpQueryPriceResponse instead of
        // going through JsonUtils, and the body is returned without a null check.
        ResponseEntity<LianSuoErpQueryPriceResponse> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryPriceRequest)
                , LianSuoErpQueryPriceResponse.class);

        processResponse(responseEntity);

        return responseEntity.getBody();
    }

    //查询商品实时库存批发价接口
    @Override
    public LianSuoErpQueryStockResponse queryGoodsStock(LianSuoErpQueryStockRequest queryStockRequest) {
        String requestUrl = lianSuoErpProperties.getBaseUrl() + lianSuoErpProperties.getQueryGoodsStockUrl();

        ResponseEntity<String> responseEntity = restTemplate.postForEntity(requestUrl, new HttpEntity<>(queryStockRequest)
                , String.class);

        processResponse(responseEntity);

        // Like queryGoodsPage, the stock reply is parsed from the String body with no success
        // check of its own.
        return JsonUtils.parseObject(responseEntity.getBody(), LianSuoErpQueryStockResponse.class);
    }
}
