package com.calvatro.third.auth.service.auth.api.request.duodian;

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
    private List<Drug> drugs;

    public String getDrugStoreId() {
        return drugStoreId;
    }

    public void setDrugStoreId(String drugStoreId) {
        this.drugStoreId = drugStoreId;
    }

    public List<Drug> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<Drug> drugs) {
        this.drugs = drugs;
    }

    /**
     * A drug and the quantity wanted.
     */
    public static class Drug {
        /** 药品编码 */
        @NotBlank(message = "drugCode不能为空")
        private String drugCode;
        /** 数量 */
        private Integer number;

        public String getDrugCode() {
            return drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "Drug{"
                    + "drugCode=" + drugCode
                    + ", number=" + number
                    + '}';
        }
    }

    @Override
    public String toString() {
        return "QueryDrugStoreDetailRequest{"
                + "drugStoreId=" + drugStoreId
                + ", drugs=" + drugs
                + '}';
    }
}
