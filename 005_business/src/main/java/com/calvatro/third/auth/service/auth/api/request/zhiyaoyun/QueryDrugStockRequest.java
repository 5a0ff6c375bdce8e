/*
 * Names one store and the drug codes whose stock is wanted there. Under javax.validation, a null,
 * empty or whitespace-only drugStoreId fails, and so does a null or empty drugCodes list. The
 * elements of the list are not checked, so a blank code inside a non-empty list passes.
 */
package com.calvatro.third.auth.service.auth.api.request.zhiyaoyun;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * ZhiYaoYun stock query: the stock of the given drugs in one store.
 */
public class QueryDrugStockRequest {
    /** 药店ID */
    @NotBlank(message = "drugStoreId不能为空")
    private String drugStoreId;
    /** 药品编码列表 */
    @NotEmpty(message = "drugCodes不能为空")
    private List<String> drugCodes;

    public String getDrugStoreId() {
        return drugStoreId;
    }

    public void setDrugStoreId(String drugStoreId) {
        this.drugStoreId = drugStoreId;
    }

    public List<String> getDrugCodes() {
        return drugCodes;
    }

    public void setDrugCodes(List<String> drugCodes) {
        this.drugCodes = drugCodes;
    }

    @Override
    public String toString() {
        return "QueryDrugStockRequest{"
                + "drugStoreId=" + drugStoreId
                + ", drugCodes=" + drugCodes
                + '}';
    }
}
