/*
 * Collects what a store match needs: the customer code, two optional prescription flags and the
 * drugs with their quantities. Validation rejects a blank custCode or an empty drug list. Because
 * drugs carries @Valid, each nested Drug is checked too, so a single blank drugCode fails the
 * whole request. The pre-order request reuses the nested Drug type for its own drug list, so a
 * change to Drug changes both calls.
 */
package com.calvatro.third.auth.service.auth.api.request.zhiyaoyun;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * ZhiYaoYun store match: the stores of the customer that can fill all the drugs.
 */
public class QueryMatchStoreRequest {
    /** 客户编码（处方的互联网医院编码） */
    @NotBlank(message = "custCode不能为空")
    private String custCode;
    /** 处方类型，见 PrescriptionType */
    private Integer inHospital;
    /** 处方配置，见 PrescriptionConfigType */
    private Integer chronicDiseaseFlag;
    /** 处方药品 */
    @NotEmpty(message = "drugs不能为空")
    @Valid
    private List<Drug> drugs;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * Both flags are Integer rather than int and have no constraint, so a missing flag stays null
     * instead of becoming 0.
     */
    public Integer getInHospital() {
        return inHospital;
    }

    public void setInHospital(Integer inHospital) {
        this.inHospital = inHospital;
    }

    public Integer getChronicDiseaseFlag() {
        return chronicDiseaseFlag;
    }

    public void setChronicDiseaseFlag(Integer chronicDiseaseFlag) {
        this.chronicDiseaseFlag = chronicDiseaseFlag;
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
        /** 药品编码（客户的药品编码，即智药云的sourceDrugCode） */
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

        /**
         * number has no constraint, so a drug can arrive with a null, zero or negative quantity.
         */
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

    /**
     * drugs prints through List.toString and then each Drug.toString, giving for example
     * drugs=[Drug{drugCode=A1, number=2}].
     */
    @Override
    public String toString() {
        return "QueryMatchStoreRequest{"
                + "custCode=" + custCode
                + ", inHospital=" + inHospital
                + ", chronicDiseaseFlag=" + chronicDiseaseFlag
                + ", drugs=" + drugs
                + '}';
    }
}
