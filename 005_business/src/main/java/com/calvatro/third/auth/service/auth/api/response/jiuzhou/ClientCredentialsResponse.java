package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * OAuth2 client-credentials token answer of JiuZhou; the JSON names are the OAuth ones
 * (access_token, token_type, expires_in).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientCredentialsResponse {
    @JsonProperty("access_token")
    @JSONField(name = "access_token")
    private String accessToke;
    @JsonProperty("token_type")
    @JSONField(name = "token_type")
    private String tokenType;
    /** Seconds the token stays valid. */
    @JsonProperty("expires_in")
    @JSONField(name = "expires_in")
    private Long expiresIn;
    private String scope;

    public String getAccessToke() {
        return accessToke;
    }

    public void setAccessToke(String accessToke) {
        this.accessToke = accessToke;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return "ClientCredentialsResponse{"
                + "accessToke=" + accessToke
                + ", tokenType=" + tokenType
                + ", expiresIn=" + expiresIn
                + ", scope=" + scope
                + '}';
    }
}
