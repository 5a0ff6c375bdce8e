package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

import java.util.ArrayList;
import java.util.List;

/**
 * ZhiYaoYun stock answer: one entry per drug asked.
 */
public class QueryDrugStockResponse extends ZhiYaoYunBaseResponse {
    /** 库存列表 */
    private List<DrugStock> data;

    /**
     * An answer without data (blank data or a failure code) with the remote msg and code.
     */
    public static QueryDrugStockResponse toEmptyData(String msg, Integer code) {
        QueryDrugStockResponse response = new QueryDrugStockResponse();
        response.setSuccess(CODE_SUCCESS.equals(code));
        response.setCode(code);
        response.setMsg(msg);
        response.setData(new ArrayList<>());
        return response;
    }

    public List<DrugStock> getData() {
        return data;
    }

    public void setData(List<DrugStock> data) {
        this.data = data;
    }

    /**
     * The stock of one drug in one store.
     */
    public static class DrugStock {
        /** 药店ID */
        private String drugStoreId;
        /** 药品编码 */
        private String drugCode;
        /** 药品名称 */
        private String drugName;
        /** 库存数量 */
        private Integer stock;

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

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }
    }
}
