package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ZhiYaoYun price answer: one entry per drug asked.
 */
public class QueryDrugPriceResponse extends ZhiYaoYunBaseResponse {
    /** 价格列表 */
    private List<DrugPrice> data;

    /**
     * An answer without data (blank data or a failure code) with the remote msg and code.
     */
    public static QueryDrugPriceResponse toEmptyData(String msg, Integer code) {
        QueryDrugPriceResponse response = new QueryDrugPriceResponse();
        response.setSuccess(CODE_SUCCESS.equals(code));
        response.setCode(code);
        response.setMsg(msg);
        response.setData(new ArrayList<>());
        return response;
    }

    public List<DrugPrice> getData() {
        return data;
    }

    public void setData(List<DrugPrice> data) {
        this.data = data;
    }

    /**
     * The price of one drug in one store.
     */
    public static class DrugPrice {
        /** 药店ID */
        private String drugStoreId;
        /** 药品编码 */
        private String drugCode;
        /** 药品名称 */
        private String drugName;
        /** 单价 */
        private BigDecimal price;

        public String getDrugStoreId() {
            return drugStoreId;
        }

        public void setDrugStoreId(String drugStoreId) {
            this.drugStoreId = drugStoreId;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
