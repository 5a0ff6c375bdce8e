/*
 * Declares the two store lookups for this provider: a paged query of matching stores in a given
 * city and a single drug-store detail query, each taking one request object and returning one
 * response.
 */
package com.calvatro.third.auth.service.business;

import com.calvatro.third.auth.service.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.response.duodian.QueryMatchStoreDataResponse;

public interface DuoDianService {
    /**
     * 查询指定城市门店数据
     * @param request
     * @return
     */
    QueryMatchStoreDataResponse queryMatchStorePage(QueryMatchStorePageRequest request);

    /**
     * 药店详情
     * @param request
     * @return
     */
    DrugStoreDetailResponse queryDrugStoreDetail(QueryDrugStoreDetailRequest request);
}
