package com.calvatro.third.auth.service.auth.api.request.duodian;

import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryMatchStoreRequest;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * DuoDian app: the details of one store for the chosen drugs (a ZhiYaoYun pre-order; the fields
 * are copied by name into PreOrderRequest).
 */
public class QueryDrugStoreDetailRequest {
    /** 药店ID */
    @NotBlank(message = "drugStoreId不能为空")
    private String drugStoreId;
    /** 药品及数量 */
    @NotEmpty(message = "drugs不能为空")
    @Valid
    private List<QueryMatchStoreRequest.Drug> drugs;

    public String getDrugStoreId() {
        return drugStoreId;
    }

    public void setDrugStoreId(String drugStoreId) {
        this.drugStoreId = drugStoreId;
    }

    public List<QueryMatchStoreRequest.Drug> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<QueryMatchStoreRequest.Drug> drugs) {
        this.drugs = drugs;
    }
}
