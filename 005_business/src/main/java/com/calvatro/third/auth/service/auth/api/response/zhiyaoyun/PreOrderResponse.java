/*
 * Models the pre-order answer: the inherited success, code and msg, plus a PreOrderDataInfo
 * holding the store's details, the totals and a list of PreOrderDrug lines. toEmptyResponse covers
 * the no-data case. It derives success from whether code equals CODE_SUCCESS and always attaches
 * an empty PreOrderDataInfo, so getData is non-null on that path while every field inside it,
 * drugs included, is still null. The nested types are plain holders with no logic and no check
 * that the totals match the lines.
 */
package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

import java.math.BigDecimal;
import java.util.List;

/**
 * ZhiYaoYun pre-order answer: the store, the priced drugs and the pre-order number.
 */
public class PreOrderResponse extends ZhiYaoYunBaseResponse {
    /** 预售单信息 */
    private PreOrderDataInfo data;

    /**
     * An answer without data (blank data or a failure code) with the remote code and msg; data is an
     * empty pre-order, so callers that reshape it do not meet null.
     */
    public static PreOrderResponse toEmptyResponse(Integer code, String msg) {
        PreOrderResponse response = new PreOrderResponse();
        // Success comes from Integer.equals, so a null code gives false and 200 gives true, and
        // msg is kept as given. For example, code 500 with msg "busy" gives success false, code
        // 500, msg busy and an empty data block.
        response.setSuccess(CODE_SUCCESS.equals(code));
        response.setCode(code);
        response.setMsg(msg);
        // The empty PreOrderDataInfo has a null preOrderNo, null totals and null drugs, so callers
        // that read drugs must still check for null before iterating.
        response.setData(new PreOrderDataInfo());
        return response;
    }

    /**
     * Returns data as set: toEmptyResponse guarantees it is non-null, but a freshly constructed
     * response returns null.
     */
    public PreOrderDataInfo getData() {
        return data;
    }

    public void setData(PreOrderDataInfo data) {
        this.data = data;
    }

    /**
     * The pre-order: store details, totals and drug lines.
     */
    public static class PreOrderDataInfo {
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
        private String contractTel;
        /** 详细地址 */
        private String detailed;
        /** 药品总价 */
        private BigDecimal totalDrugsPrice;
        /** 药品总数量 */
        private Integer totalDrugsQuantity;
        /** 药品列表 */
        private List<PreOrderDrug> drugs;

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

        public String getContractTel() {
            return contractTel;
        }

        public void setContractTel(String contractTel) {
            this.contractTel = contractTel;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        /**
         * Nothing in this class computes this from drugs; it holds whatever was set, as an exact
         * BigDecimal.
         */
        public BigDecimal getTotalDrugsPrice() {
            return totalDrugsPrice;
        }

        public void setTotalDrugsPrice(BigDecimal totalDrugsPrice) {
            this.totalDrugsPrice = totalDrugsPrice;
        }

        /**
         * Boxed like the total price, so an empty pre-order reads null here, not 0.
         */
        public Integer getTotalDrugsQuantity() {
            return totalDrugsQuantity;
        }

        public void setTotalDrugsQuantity(Integer totalDrugsQuantity) {
            this.totalDrugsQuantity = totalDrugsQuantity;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show in this
         * object.
         */
        public List<PreOrderDrug> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<PreOrderDrug> drugs) {
            this.drugs = drugs;
        }
    }

    /**
     * One priced drug line of a pre-order.
     */
    public static class PreOrderDrug {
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
        /** 数量 */
        private Integer number;

        /**
         * The two codes name the same drug in two systems, the customer's (source) and the
         * drugstore's (target). Nothing here links them beyond their sitting in one line.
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
         * Unit price. A line total, if a caller needs one, is price times number, e.g. 12.50 × 3 =
         * 37.50. This class computes none, and number is a boxed Integer that may be null.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }
    }
}
