package com.calvatro.third.auth.service.auth.api.response.mendiantong;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 门店通登录的结果: on success data carries the authorization token; on a refused login data is
 * null and msg says why.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenDianTongAuthResponse {
    private Integer code;
    private String msg;
    private AuthData data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AuthData getData() {
        return data;
    }

    public void setData(AuthData data) {
        this.data = data;
    }

    /**
     * The data block of a successful login.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AuthData {
        /** The token, sent back as the Authorization header. */
        private String authorization;
        /** Seconds the token stays valid. */
        private Long expiresIn;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public Long getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(Long expiresIn) {
            this.expiresIn = expiresIn;
        }
    }
}
