package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * OAuth2 client-credentials token answer of JiuZhou; the token comes as access_token, and the
 * other OAuth fields (token_type, expires_in, scope) are not read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientCredentialsResponse {
    @JsonProperty("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
