/*
 * Carries one prescribed drug through plain getters and setters. Nothing here checks the values,
 * so any field may be null, and the quantity may be any integer.
 */
package com.calvatro.third.auth.service.auth.api.dto;

/**
 * One prescribed drug: its code, factory and prescribed quantity.
 */
public class DrugEntityDTO {
    /** 药品编码 */
    private String drugCode;
    /** 生产厂家 */
    private String drugFactory;
    /** 处方数量 */
    private Integer drugQty;

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugFactory() {
        return drugFactory;
    }

    public void setDrugFactory(String drugFactory) {
        this.drugFactory = drugFactory;
    }

    /**
     * Integer rather than int, so an unset quantity stays null instead of becoming 0.
     */
    public Integer getDrugQty() {
        return drugQty;
    }

    public void setDrugQty(Integer drugQty) {
        this.drugQty = drugQty;
    }
}
