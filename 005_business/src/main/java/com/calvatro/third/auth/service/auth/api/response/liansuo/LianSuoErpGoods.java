/*
 * Carries one catalog item as five strings (code, name, spec, manufacturer, unit), with a getter
 * and setter for each and no logic. LianSuoErpGoodsPageResponse holds a list of these as its rows.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

/**
 * A goods item of the ERP's catalog.
 */
public class LianSuoErpGoods {
    /**
     * LianSuoErpGoodsPrice and LianSuoErpGoodsStock also carry a goodsCode, the only field all
     * three types share.
     */
    private String goodsCode;
    private String goodsName;
    /** 规格 */
    private String spec;
    private String manufacturer;
    private String unit;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
