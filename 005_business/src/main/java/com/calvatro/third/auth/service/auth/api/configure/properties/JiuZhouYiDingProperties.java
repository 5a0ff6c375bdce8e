/*
 * Stores the third.jiuzhou settings as strings plus one boxed Long, which Spring Boot fills
 * through the setters and the getters return unchanged. No field is validated, defaulted or
 * derived from another, so building requests or working out expiry from these values falls to the
 * code that reads them.
 */
package com.calvatro.third.auth.service.auth.api.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the keys under third.jiuzhou; any key left out of the configuration leaves its field
 * null.
 */
@ConfigurationProperties(prefix = "third.jiuzhou")
public class JiuZhouYiDingProperties {
    /**
     * The base address is kept apart from the per-operation URLs below; each URL has its own key.
     */
    private String baseUrl;
    private String clientId;
    /**
     * Held as a plain string in the bean like every other field, and its getter returns it
     * unchanged.
     */
    private String clientSecret;
    private String scope;
    private String grantType;
    private String loginUrl;
    private String applyInvoiceUrl;
    private String wayBillDetailUrl;
    private String syncWayBillUrl;
    private String pushOrderUrl;
    private String queryWaybillPageUrl;
    /**
     * A boxed Long, so an absent key gives null rather than 0; callers reading it must allow for
     * null.
     */
    private Long expiredInSeconds;

    /**
     * Binding finds this field through its setter, so under Spring Boot relaxed binding both
     * query-waybill-page-url and queryWaybillPageUrl land here.
     */
    public String getQueryWaybillPageUrl() {
        return queryWaybillPageUrl;
    }

    public void setQueryWaybillPageUrl(String queryWaybillPageUrl) {
        this.queryWaybillPageUrl = queryWaybillPageUrl;
    }

    public String getPushOrderUrl() {
        return pushOrderUrl;
    }

    public void setPushOrderUrl(String pushOrderUrl) {
        this.pushOrderUrl = pushOrderUrl;
    }

    public String getSyncWayBillUrl() {
        return syncWayBillUrl;
    }

    public void setSyncWayBillUrl(String syncWayBillUrl) {
        this.syncWayBillUrl = syncWayBillUrl;
    }

    /**
     * The capital B makes this key way-bill-detail-url, while queryWaybillPageUrl binds from
     * query-waybill-page-url; renaming either field changes the key it binds from.
     */
    public String getWayBillDetailUrl() {
        return wayBillDetailUrl;
    }

    public void setWayBillDetailUrl(String wayBillDetailUrl) {
        this.wayBillDetailUrl = wayBillDetailUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getApplyInvoiceUrl() {
        return applyInvoiceUrl;
    }

    public void setApplyInvoiceUrl(String applyInvoiceUrl) {
        this.applyInvoiceUrl = applyInvoiceUrl;
    }

    /**
     * Returns null when the key is unset, so unboxing it into a long, for example to multiply by
     * 1000 for milliseconds, throws NullPointerException.
     */
    public Long getExpiredInSeconds() {
        return expiredInSeconds;
    }

    public void setExpiredInSeconds(Long expiredInSeconds) {
        this.expiredInSeconds = expiredInSeconds;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
