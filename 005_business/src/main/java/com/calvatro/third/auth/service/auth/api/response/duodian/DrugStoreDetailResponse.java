/*
 * Holds the answer for one store's details: a code, a message and a nested DrugStoreDetailInfo.
 * The nested type carries the pre-order number, the store's contact data, two totals and the
 * priced drug lines. Its drug list reuses PreOrderResponse.PreOrderDrug, so the drug lines always
 * have the shape of the ZhiYaoYun pre-order lines and change whenever that type changes. Nothing
 * here sets a default or checks a value, so each field is whatever the filler put in, or null.
 */
package com.calvatro.third.auth.service.auth.api.response.duodian;

import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.PreOrderResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * DuoDian app answer of the store details: code, message and the store with the priced drugs.
 */
public class DrugStoreDetailResponse {
    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String message;
    /** 药店详情 */
    private DrugStoreDetailInfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same object that was set, not a copy; nothing here guarantees it is non-null.
     */
    public DrugStoreDetailInfo getData() {
        return data;
    }

    public void setData(DrugStoreDetailInfo data) {
        this.data = data;
    }

    /**
     * The store details; the fields are copied by name from the ZhiYaoYun pre-order.
     */
    public static class DrugStoreDetailInfo {
        /** 预售单号 */
        private String preOrderNo;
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
        /** 药店地址 */
        private String drugStoreAddress;
        /** 药品总价 */
        private BigDecimal totalDrugsPrice;
        /** 药品总数量 */
        private Integer totalDrugsQuantity;
        /** 药品列表 */
        private List<PreOrderResponse.PreOrderDrug> drugs;

        /**
         * This is the number a later order push sends back as OrderPushRequest.preOrderNo, so it
         * has to reach the client unchanged.
         */
        public String getPreOrderNo() {
            return preOrderNo;
        }

        public void setPreOrderNo(String preOrderNo) {
            this.preOrderNo = preOrderNo;
        }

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

        public String getDrugStoreAddress() {
            return drugStoreAddress;
        }

        public void setDrugStoreAddress(String drugStoreAddress) {
            this.drugStoreAddress = drugStoreAddress;
        }

        /**
         * BigDecimal keeps the total exact in decimal, where a double would drift, e.g. 0.1 + 0.2
         * as double is 0.30000000000000004.
         */
        public BigDecimal getTotalDrugsPrice() {
            return totalDrugsPrice;
        }

        public void setTotalDrugsPrice(BigDecimal totalDrugsPrice) {
            this.totalDrugsPrice = totalDrugsPrice;
        }

        /**
         * Integer rather than int, so an unset total stays null instead of reading as 0.
         */
        public Integer getTotalDrugsQuantity() {
            return totalDrugsQuantity;
        }

        public void setTotalDrugsQuantity(Integer totalDrugsQuantity) {
            this.totalDrugsQuantity = totalDrugsQuantity;
        }

        /**
         * The list is returned as stored, so a caller that adds or removes lines changes this
         * object's data directly.
         */
        public List<PreOrderResponse.PreOrderDrug> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<PreOrderResponse.PreOrderDrug> drugs) {
            this.drugs = drugs;
        }
    }
}
