/*
 * Exposes two POST endpoints under /duodian that take a JSON body and hand it unchanged to
 * DuoDianService, returning whatever response object the service builds. Both handlers are marked
 * with RequireJkToken, and the controller holds no state beyond the injected service.
 */
package com.calvatro.third.auth.service.controller;

import com.calvatro.third.auth.service.auth.api.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.auth.api.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.auth.api.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.QueryMatchStoreDataResponse;
import com.calvatro.third.auth.service.business.DuoDianService;
import com.calvatro.third.auth.service.configure.aspect.RequireJkToken;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/duodian")
public class DuoDianAppController {

    @Autowired
    private DuoDianService duoDianService;

    @PostMapping("/queryMatchStores")
    @ApiOperation("分页查询匹配的药店列表")
    @RequireJkToken
    public QueryMatchStoreDataResponse queryMatchStorePage(@RequestBody @Valid QueryMatchStorePageRequest pageRequest) {
        return duoDianService.queryMatchStorePage(pageRequest);
    }

    @PostMapping("/drugStoreDetail")
    @RequireJkToken
    @ApiOperation("查询药店详情")
    public DrugStoreDetailResponse queryDrugStoreDetail(@RequestBody @Valid QueryDrugStoreDetailRequest detailRequest){
        return duoDianService.queryDrugStoreDetail(detailRequest);
    }
}
