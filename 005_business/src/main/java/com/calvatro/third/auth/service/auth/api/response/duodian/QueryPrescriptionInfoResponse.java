/*
 * Models a prescription answer: a string code, a message and a PrescriptionInfo with the issuing
 * hospital's code and the drug lines. Only the code tells success from failure, so isOk is the
 * check to make before reading data. Nothing here guarantees that data or its drug list is set.
 * The hospital code fits QueryMatchStoreRequest.custCode, and each drug's drugCode and drugNum fit
 * Drug.drugCode and number, so a prescription maps directly onto a store-match request.
 */
package com.calvatro.third.auth.service.auth.api.response.duodian;

import java.util.List;

/**
 * DuoDian prescription answer: code "200" when it went well, message, and the prescription.
 */
public class QueryPrescriptionInfoResponse {
    /** The code of a successful answer. */
    public static final String CODE_SUCCESS = "200";

    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String message;
    /** 处方信息 */
    private PrescriptionInfo data;

    /**
     * Whether DuoDian answered with the success code.
     */
    public boolean isOk() {
        // Comparing with the constant first keeps a null code from throwing. A null code, "0" or
        // "200 " with a trailing space all give false; only the exact string "200" gives true.
        return CODE_SUCCESS.equals(code);
    }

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

    public PrescriptionInfo getData() {
        return data;
    }

    public void setData(PrescriptionInfo data) {
        this.data = data;
    }

    /**
     * A prescription: its code, the online hospital that issued it and its drugs.
     */
    public static class PrescriptionInfo {
        /** 处方编号 */
        private String prescriptionOnlineCode;
        /** 互联网医院编码 */
        private String onlineHospitalCode;
        /** 处方药品列表 */
        private List<PrescriptionOnlineDrugInfo> prescriptionOnlineDrugInfoList;

        /**
         * The prescription's own number; it is not sent in the store-match request, which has no
         * field for it.
         */
        public String getPrescriptionOnlineCode() {
            return prescriptionOnlineCode;
        }

        public void setPrescriptionOnlineCode(String prescriptionOnlineCode) {
            this.prescriptionOnlineCode = prescriptionOnlineCode;
        }

        /**
         * Per the store-match request's field comment, this hospital code is what that request
         * sends as custCode.
         */
        public String getOnlineHospitalCode() {
            return onlineHospitalCode;
        }

        public void setOnlineHospitalCode(String onlineHospitalCode) {
            this.onlineHospitalCode = onlineHospitalCode;
        }

        /**
         * The list is returned as stored and may be null or empty when the prescription had no
         * drug lines filled in.
         */
        public List<PrescriptionOnlineDrugInfo> getPrescriptionOnlineDrugInfoList() {
            return prescriptionOnlineDrugInfoList;
        }

        public void setPrescriptionOnlineDrugInfoList(List<PrescriptionOnlineDrugInfo> prescriptionOnlineDrugInfoList) {
            this.prescriptionOnlineDrugInfoList = prescriptionOnlineDrugInfoList;
        }

        /**
         * The drug list prints through each PrescriptionOnlineDrugInfo.toString, and a null list
         * prints as null without throwing.
         */
        @Override
        public String toString() {
            return "PrescriptionInfo{"
                    + "prescriptionOnlineCode=" + prescriptionOnlineCode
                    + ", onlineHospitalCode=" + onlineHospitalCode
                    + ", prescriptionOnlineDrugInfoList=" + prescriptionOnlineDrugInfoList
                    + '}';
        }
    }

    /**
     * One drug of a prescription.
     */
    public static class PrescriptionOnlineDrugInfo {
        /** 药品编码 */
        private String drugCode;
        /** 药品名称 */
        private String drugName;
        /** 生产厂家 */
        private String drugFactory;
        /** 数量 */
        private Integer drugNum;

        /**
         * This code fits Drug.drugCode in the store-match request, which the request's comment
         * calls the customer's drug code.
         */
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

        public String getDrugFactory() {
            return drugFactory;
        }

        public void setDrugFactory(String drugFactory) {
            this.drugFactory = drugFactory;
        }

        /**
         * Integer with no check, so a missing count stays null rather than 0 and would need
         * handling before use as a quantity.
         */
        public Integer getDrugNum() {
            return drugNum;
        }

        public void setDrugNum(Integer drugNum) {
            this.drugNum = drugNum;
        }

        /**
         * All four fields are printed in declaration order, and nulls appear as the text null.
         */
        @Override
        public String toString() {
            return "PrescriptionOnlineDrugInfo{"
                    + "drugCode=" + drugCode
                    + ", drugName=" + drugName
                    + ", drugFactory=" + drugFactory
                    + ", drugNum=" + drugNum
                    + '}';
        }
    }
}
