/*
 * Describes one store in a match result: its id, name, logo, hours, phone and address, plus a list
 * of DrugInfo entries with each drug's codes, details and unit price. It is the element type of
 * QueryMatchStorePageResponse.PageData's list. It does not extend ZhiYaoYunBaseResponse, so it has
 * no success, code or msg of its own. DrugInfo matches PreOrderResponse.PreOrderDrug field for
 * field except for number. The phone is named businessPhone here but contractTel in
 * PreOrderDataInfo, so a same-name copy such as DozerUtils.map leaves it unset.
 */
package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

import java.math.BigDecimal;
import java.util.List;

/**
 * One store that can fill the drugs, with its price for each of them.
 */
public class QueryMatchStoreResponse {
    /** 药店ID */
    private String drugStoreId;
    /** 药店名称 */
    private String drugStoreName;
    /** 药店logo */
    private String drugStoreLogo;
    /** 营业时间 */
    private String businessHours;
    /** 联系电话 */
    private String businessPhone;
    /** 详细地址 */
    private String detailed;
    /** 药品列表 */
    private List<DrugInfo> drugs;

    public String getDrugStoreId() {
        return drugStoreId;
    }

    public void setDrugStoreId(String drugStoreId) {
        this.drugStoreId = drugStoreId;
    }

    public String getDrugStoreName() {
        return drugStoreName;
    }

    public void setDrugStoreName(String drugStoreName) {
        this.drugStoreName = drugStoreName;
    }

    public String getDrugStoreLogo() {
        return drugStoreLogo;
    }

    public void setDrugStoreLogo(String drugStoreLogo) {
        this.drugStoreLogo = drugStoreLogo;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    /**
     * Returns the stored list itself. It is null until set, unlike the empty list that
     * QueryMatchStorePageResponse.toEmptyPageData gives for a page.
     */
    public List<DrugInfo> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<DrugInfo> drugs) {
        this.drugs = drugs;
    }

    /**
     * A drug of the store: the customer's code (source), the store's code (target) and the price.
     */
    public static class DrugInfo {
        /** 客户药品编码 */
        private String sourceDrugCode;
        /** 药店药品编码 */
        private String targetDrugCode;
        /** 药品名称 */
        private String drugName;
        /** 药品图片 */
        private String drugImage;
        /** 规格 */
        private String drugSpecification;
        /** 生产企业 */
        private String enterpriseName;
        /** 单价 */
        private BigDecimal price;

        /**
         * The drug's code in the customer's system; targetDrugCode names the same drug in the
         * store's system, and the two may differ.
         */
        public String getSourceDrugCode() {
            return sourceDrugCode;
        }

        public void setSourceDrugCode(String sourceDrugCode) {
            this.sourceDrugCode = sourceDrugCode;
        }

        public String getTargetDrugCode() {
            return targetDrugCode;
        }

        public void setTargetDrugCode(String targetDrugCode) {
            this.targetDrugCode = targetDrugCode;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugImage() {
            return drugImage;
        }

        public void setDrugImage(String drugImage) {
            this.drugImage = drugImage;
        }

        public String getDrugSpecification() {
            return drugSpecification;
        }

        public void setDrugSpecification(String drugSpecification) {
            this.drugSpecification = drugSpecification;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        /**
         * Unit price in this store as an exact BigDecimal. There is no quantity in this entry, so
         * an order total needs a count from elsewhere, such as number in a pre-order line.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
