package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

/**
 * ZhiYaoYun login answer; data is the token.
 */
public class LoginResponse extends ZhiYaoYunBaseResponse {
    /** token */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
