package com.calvatro.third.auth.service.auth.api.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the keys under third.mendiantong; any key left out of the configuration leaves its field
 * null. Each URL below is a path appended to baseUrl as it is.
 */
@ConfigurationProperties(prefix = "third.mendiantong")
public class MenDianTongProperties {
    private String baseUrl;
    private String loginUrl;
    /** Sent as loginName at login. */
    private String appKey;
    /** Sent as password at login. */
    private String appSecret;
    private String syncAfterOrderUrl;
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

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSyncAfterOrderUrl() {
        return syncAfterOrderUrl;
    }

    public void setSyncAfterOrderUrl(String syncAfterOrderUrl) {
        this.syncAfterOrderUrl = syncAfterOrderUrl;
    }

    public Long getExpiredInSeconds() {
        return expiredInSeconds;
    }

    public void setExpiredInSeconds(Long expiredInSeconds) {
        this.expiredInSeconds = expiredInSeconds;
    }
}
