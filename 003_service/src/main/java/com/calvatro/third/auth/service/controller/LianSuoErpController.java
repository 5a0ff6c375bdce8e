/*
 * Exposes four POST endpoints under /liansuo/erp for adding an order and querying goods, prices
 * and stock, each validating its JSON body and forwarding it to LianSuoErpService. The service's
 * response is returned unchanged, so the shape of every reply is set by the service and its
 * response types, not here.
 */
package com.calvatro.third.auth.service.controller;

import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryPriceRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.LianSuoErpQueryStockRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.OrderAddLianSuoErpRequest;
import com.calvatro.third.auth.service.auth.api.request.liansuo.QueryGoodsInfoRequest;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpGoodsPageResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpOrderAddResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryPriceResponse;
import com.calvatro.third.auth.service.auth.api.response.liansuo.LianSuoErpQueryStockResponse;
import com.calvatro.third.auth.service.business.LianSuoErpService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/liansuo/erp")
@Api(value = "连锁erp相关api")
public class LianSuoErpController {

    /**
     * Field-injected by Spring, so the controller only works as a managed bean; constructing it
     * directly leaves this field null.
     */
    @Autowired
    private LianSuoErpService lianSuoErpService;

    @ApiOperation("新增订单的接口")
    @PostMapping("/addOrder")
    LianSuoErpOrderAddResponse addOrder(@RequestBody @Valid OrderAddLianSuoErpRequest addLianSuoErpRequest) {
        // A body that fails its constraints is rejected by Spring with a validation error before
        // this call, so addOrder never sees invalid fields.
        return lianSuoErpService.addOrder(addLianSuoErpRequest);
    }

    @ApiOperation("查询商品列表的接口")
    @PostMapping("/queryGoodsPage")
    LianSuoErpGoodsPageResponse queryGoodsPage(@RequestBody @Valid QueryGoodsInfoRequest infoRequest){
        return lianSuoErpService.queryGoodsPage(infoRequest);
    }

    @ApiOperation("查询对方的价格信息")
    @PostMapping("/queryGoodsPrice")
    LianSuoErpQueryPriceResponse queryGoodsPrice(@RequestBody @Valid LianSuoErpQueryPriceRequest queryPriceRequest) {
        // Price and stock lookups use separate request types and separate service methods, so
        // changing one of them does not affect the other.
        return lianSuoErpService.queryGoodsPrice(queryPriceRequest);
    }

    @ApiOperation("查询对方的价库存信息")
    @PostMapping("/queryGoodsStock")
    LianSuoErpQueryStockResponse queryGoodsStock(@RequestBody @Valid LianSuoErpQueryStockRequest queryStockRequest){
        return lianSuoErpService.queryGoodsStock(queryStockRequest);
    }

}
