package com.calvatro.third.auth.service.auth.api.request.liansuo;

/**
 * 连锁ERP登录; password is the MD5 hex digest of the password.
 */
public class LianSuoErpLoginRequest {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
