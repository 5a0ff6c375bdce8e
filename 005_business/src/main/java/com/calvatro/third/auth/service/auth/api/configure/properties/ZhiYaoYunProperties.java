package com.calvatro.third.auth.service.auth.api.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the keys under third.zhiyaoyun; any key left out of the configuration leaves its field
 * null. Each URL below is a path appended to baseUrl as it is.
 */
@ConfigurationProperties(prefix = "third.zhiyaoyun")
public class ZhiYaoYunProperties {
    private String baseUrl;
    private String loginUrl;
    /** The customer code: sent at login and on every pre-order. */
    private String custCode;
    /** The customer's sign code, sent at login. */
    private String signCode;
    private String stockUrl;
    private String priceUrl;
    private String matchStoreUrl;
    private String preOrderUrl;
    private String orderPushUrl;
    /** How long a fetched token is kept; must be set, the token store needs it. */
    private Long expiredInSeconds;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }

    public String getPriceUrl() {
        return priceUrl;
    }

    public void setPriceUrl(String priceUrl) {
        this.priceUrl = priceUrl;
    }

    public String getMatchStoreUrl() {
        return matchStoreUrl;
    }

    public void setMatchStoreUrl(String matchStoreUrl) {
        this.matchStoreUrl = matchStoreUrl;
    }

    public String getPreOrderUrl() {
        return preOrderUrl;
    }

    public void setPreOrderUrl(String preOrderUrl) {
        this.preOrderUrl = preOrderUrl;
    }

    public String getOrderPushUrl() {
        return orderPushUrl;
    }

    public void setOrderPushUrl(String orderPushUrl) {
        this.orderPushUrl = orderPushUrl;
    }

    public Long getExpiredInSeconds() {
        return expiredInSeconds;
    }

    public void setExpiredInSeconds(Long expiredInSeconds) {
        this.expiredInSeconds = expiredInSeconds;
    }
}
