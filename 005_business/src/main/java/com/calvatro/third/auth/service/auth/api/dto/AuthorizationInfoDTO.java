package com.calvatro.third.auth.service.auth.api.dto;

import javax.validation.constraints.NotBlank;

/**
 * The caller's app: its app code selects the partner whose token is served.
 */
public class AuthorizationInfoDTO {
    /** 应用编码，见 AppCodeEnum */
    @NotBlank(message = "appCode不能为空")
    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    @Override
    public String toString() {
        return "AuthorizationInfoDTO{"
                + "appCode=" + appCode
                + '}';
    }
}
