/*
 * Adds the token to the ERP envelope; Jackson ignores unknown JSON properties when reading it.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 登录结果; token is set on success.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LianSuoErpLoginResponse extends LianSuoErpBaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
