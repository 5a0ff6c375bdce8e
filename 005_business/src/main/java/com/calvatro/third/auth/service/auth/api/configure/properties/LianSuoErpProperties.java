package com.calvatro.third.auth.service.auth.api.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the keys under third.liansuo; any key left out of the configuration leaves its field
 * null. Each URL below is a path appended to baseUrl as it is.
 */
@ConfigurationProperties(prefix = "third.liansuo")
public class LianSuoErpProperties {
    private String baseUrl;
    private String loginUrl;
    /** Login name at the ERP. */
    private String username;
    /** Plain password; it is sent as its MD5 hex digest at login. */
    private String password;
    private String orderAddUrl;
    private String queryGoodsPageUrl;
    private String queryGoodsPriceUrl;
    private String queryGoodsStockUrl;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrderAddUrl() {
        return orderAddUrl;
    }

    public void setOrderAddUrl(String orderAddUrl) {
        this.orderAddUrl = orderAddUrl;
    }

    public String getQueryGoodsPageUrl() {
        return queryGoodsPageUrl;
    }

    public void setQueryGoodsPageUrl(String queryGoodsPageUrl) {
        this.queryGoodsPageUrl = queryGoodsPageUrl;
    }

    public String getQueryGoodsPriceUrl() {
        return queryGoodsPriceUrl;
    }

    public void setQueryGoodsPriceUrl(String queryGoodsPriceUrl) {
        this.queryGoodsPriceUrl = queryGoodsPriceUrl;
    }

    public String getQueryGoodsStockUrl() {
        return queryGoodsStockUrl;
    }

    public void setQueryGoodsStockUrl(String queryGoodsStockUrl) {
        this.queryGoodsStockUrl = queryGoodsStockUrl;
    }

    public Long getExpiredInSeconds() {
        return expiredInSeconds;
    }

    public void setExpiredInSeconds(Long expiredInSeconds) {
        this.expiredInSeconds = expiredInSeconds;
    }
}
