package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;
import com.calvatro.third.auth.service.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.response.duodian.QueryMatchStoreDataResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 多点app接口
 */
@Api(tags = "duodian-api", description = "token相关接口")
@FeignClient(path = "/duodian/", name = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface DuoDianAppClient {
    /**
     * 分页查询匹配的药店
     */
    @PostMapping("/queryMatchStores")
    @ApiOperation(value = "分页查询匹配的药店列表")
    QueryMatchStoreDataResponse queryMatchStorePage(@RequestBody @Valid QueryMatchStorePageRequest request);

    /**
     * 查询药店详情
     */
    @PostMapping("/drugStoreDetail")
    @ApiOperation(value = "查询药店详情")
    DrugStoreDetailResponse queryDrugStoreDetail(@RequestBody @Valid QueryDrugStoreDetailRequest queryDrugStoreDetailRequest);
}
