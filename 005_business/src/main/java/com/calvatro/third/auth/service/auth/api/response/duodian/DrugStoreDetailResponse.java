package com.calvatro.third.auth.service.auth.api.response.duodian;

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
        private List<DetailDrug> drugs;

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

        public BigDecimal getTotalDrugsPrice() {
            return totalDrugsPrice;
        }

        public void setTotalDrugsPrice(BigDecimal totalDrugsPrice) {
            this.totalDrugsPrice = totalDrugsPrice;
        }

        public Integer getTotalDrugsQuantity() {
            return totalDrugsQuantity;
        }

        public void setTotalDrugsQuantity(Integer totalDrugsQuantity) {
            this.totalDrugsQuantity = totalDrugsQuantity;
        }

        public List<DetailDrug> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DetailDrug> drugs) {
            this.drugs = drugs;
        }

        @Override
        public String toString() {
            return "DrugStoreDetailInfo{"
                    + "preOrderNo=" + preOrderNo
                    + ", drugStoreId=" + drugStoreId
                    + ", drugStoreName=" + drugStoreName
                    + ", drugStoreLogo=" + drugStoreLogo
                    + ", businessHours=" + businessHours
                    + ", businessPhone=" + businessPhone
                    + ", drugStoreAddress=" + drugStoreAddress
                    + ", totalDrugsPrice=" + totalDrugsPrice
                    + ", totalDrugsQuantity=" + totalDrugsQuantity
                    + ", drugs=" + drugs
                    + '}';
        }
    }

    /**
     * One priced drug line.
     */
    public static class DetailDrug {
        /** 处方药品编码 */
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

        @Override
        public String toString() {
            return "DetailDrug{"
                    + "sourceDrugCode=" + sourceDrugCode
                    + ", targetDrugCode=" + targetDrugCode
                    + ", drugName=" + drugName
                    + ", drugImage=" + drugImage
                    + ", drugSpecification=" + drugSpecification
                    + ", enterpriseName=" + enterpriseName
                    + ", price=" + price
                    + ", number=" + number
                    + '}';
        }
    }

    @Override
    public String toString() {
        return "DrugStoreDetailResponse{"
                + "code=" + code
                + ", message=" + message
                + ", data=" + data
                + '}';
    }
}
