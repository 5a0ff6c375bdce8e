package com.calvatro.third.auth.service.auth.api.request.zhiyaoyun;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * ZhiYaoYun pre-order: prices the drugs in the chosen store and reserves a pre-order number for
 * the later order push. custCode is always the configured one.
 */
public class PreOrderRequest {
    /** 客户编码（由配置填入） */
    private String custCode;
    /** 药店ID */
    @NotBlank(message = "drugStoreId不能为空")
    private String drugStoreId;
    /** 药品及数量 */
    @NotEmpty(message = "drugs不能为空")
    @Valid
    private List<QueryMatchStoreRequest.Drug> drugs;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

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

    @Override
    public String toString() {
        return "PreOrderRequest{"
                + "custCode=" + custCode
                + ", drugStoreId=" + drugStoreId
                + ", drugs=" + drugs
                + '}';
    }
}
