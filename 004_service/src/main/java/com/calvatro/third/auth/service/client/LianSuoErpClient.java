/*
 * Declares a Feign client for the chain-store ERP routes of the third-auth service, mounted under
 * /liansuo/erp. Three POST calls each send one request object as a JSON body and decode the reply
 * into a matching response type. One adds an order, and the other two query goods prices and
 * stock, with no shared state between them.
 */
package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.response.liansuo.LianSuoErpQueryStockResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This annotation names the target through value rather than name, and both attributes identify
 * the same third-auth service. The path has no trailing slash, so /addOrder resolves to
 * /liansuo/erp/addOrder.
 */
@Api(tags = "lian-suo-erp-api", description = "连锁erp相关接口")
@FeignClient(path = "/liansuo/erp", value = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface LianSuoErpClient {
    /**
     * 新增订单的接口
     */
    @ApiOperation(value = "新增订单的接口")
    @PostMapping(value = "/addOrder")
    LianSuoErpOrderAddResponse addOrder(@RequestBody @Valid OrderAddLianSuoErpRequest request);

    /**
     * 查询对方的价格信息
     */
    @ApiOperation(value = "查询对方的价格信息")
    @PostMapping(value = "/queryGoodsPrice")
    LianSuoErpQueryPriceResponse queryGoodsPrice(@RequestBody @Valid LianSuoErpQueryPriceRequest request);

    /**
     * 查询对方的库存信息
     */
    @ApiOperation(value = "查询对方的库存信息")
    @PostMapping(value = "/queryGoodsStock")
    LianSuoErpQueryStockResponse queryGoodsStock(@RequestBody @Valid LianSuoErpQueryStockRequest request);
}
