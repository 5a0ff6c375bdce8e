/*
 * Constants naming the token header for each integration, plus a fixed system user id and name.
 */
package com.calvatro.third.auth.service.auth.api.contants;

public interface AuthConstants {
    Long AUTH_USER_ID=-1L;
    String AUTH_USER_NAME="system";
    String ZHI_YAO_TOKEN_HEADER="Authorization";
    /**
     * Keeps its trailing space so prefix plus token reads "Bearer abc".
     */
    String ZHI_YAO_TOKEN_HEADER_VALUE_PREFIX="Bearer ";
    String JIU_ZHOU_TOKEN_HEADER="access_token";
    String MEN_DIAN_TONG_TOKEN_HEADER="Authorization";
    String LIAN_SUO_ERP_TOKEN_HEADER="token";
    String JK_APP_TOKEN_HEADER="jk-token";
}
