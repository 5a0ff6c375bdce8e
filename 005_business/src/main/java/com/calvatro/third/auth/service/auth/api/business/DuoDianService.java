package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.auth.api.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.auth.api.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.QueryMatchStoreDataResponse;

/**
 * 多点服务
 * <p>
 */
public interface DuoDianService {

    /**
     * 查询匹配药店内容 分页
     *
     * @param queryMatchStorePageRequest 分页请求参数
     * @return 分页数据
     */
    QueryMatchStoreDataResponse queryMatchStorePage(QueryMatchStorePageRequest queryMatchStorePageRequest);

    /**
     * 查询当前接入方的药店
     *
     * @param queryDrugStoreDetailRequest
     * @return
     */
    DrugStoreDetailResponse queryDrugStoreDetail(QueryDrugStoreDetailRequest queryDrugStoreDetailRequest);
}
