/*
 * Gives subclasses one shared check to run on each ResponseEntity before they read its body.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;

import org.springframework.http.ResponseEntity;

/**
 * 抽象Http响应处理器
 */
public abstract class AbstractHttpResponseProcessor {

    /**
     * 公共处理响应
     * @param response  响应内容结果
     */
    public void processResponse(ResponseEntity<?> response) {
        // Status is checked first, so an error response with no body reports AUTH_REQUEST_ERROR.
        if (!response.getStatusCode().is2xxSuccessful()) {
            throw new AuthException(ExceptionConstants.AUTH_REQUEST_ERROR);
        }
        // After this passes, callers may dereference getBody() without their own null check.
        if (response.getBody() == null) {
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
    }





}
