/*
 * Holds the third.duodian settings as mutable strings that Spring Boot fills through the setters
 * when the class is registered for property binding. Nothing here validates, defaults or combines
 * them, so joining baseUrl with the query URLs is left to the callers.
 */
package com.calvatro.third.auth.service.auth.api.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the keys under third.duodian; any key left out of the configuration leaves its field
 * null.
 */
@ConfigurationProperties(prefix = "third.duodian")
public class DuoDianAppProperties {
    /**
     * Stored exactly as given; no slash is added or stripped, so how it joins with the query URLs
     * below rests with the callers.
     */
    private String baseUrl;
    private String queryPrescriptionUrl;
    private String queryDrugStoreDetailUrl;
    private String mockTokenVal;

    public String getMockTokenVal() {
        return mockTokenVal;
    }

    public void setMockTokenVal(String mockTokenVal) {
        this.mockTokenVal = mockTokenVal;
    }

    public String getQueryDrugStoreDetailUrl() {
        return queryDrugStoreDetailUrl;
    }

    public void setQueryDrugStoreDetailUrl(String queryDrugStoreDetailUrl) {
        this.queryDrugStoreDetailUrl = queryDrugStoreDetailUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getQueryPrescriptionUrl() {
        return queryPrescriptionUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setQueryPrescriptionUrl(String queryPrescriptionUrl) {
        this.queryPrescriptionUrl = queryPrescriptionUrl;
    }
}
