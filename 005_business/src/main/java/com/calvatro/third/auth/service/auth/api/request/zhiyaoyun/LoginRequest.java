package com.calvatro.third.auth.service.auth.api.request.zhiyaoyun;

/**
 * ZhiYaoYun login: the customer code and its sign code.
 */
public class LoginRequest {
    /** 客户编码 */
    private String custCode;
    /** 签名码 */
    private String signCode;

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
}
