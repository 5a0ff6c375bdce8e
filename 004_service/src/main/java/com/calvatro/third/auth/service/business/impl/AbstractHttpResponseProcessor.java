/*
 * Gives subclasses one check for a RestTemplate result: a non-2xx status is rejected first, then a
 * missing body, each by throwing AuthException.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.ExceptionConstants;

import org.springframework.http.ResponseEntity;

public abstract class AbstractHttpResponseProcessor {
    /**
     * 检查http处理返回的结果
     *
     * @param responseEntity
     */
    public void processResponse(ResponseEntity<?> responseEntity) {
        // The status is tested before the body, so a non-2xx reply is reported as a request error
        // even when it carries a body.
        if (!responseEntity.getStatusCode().is2xxSuccessful()) {
            throw new AuthException(ExceptionConstants.AUTH_REQUEST_ERROR);
        }
        // Once this passes, callers read getBody() without a null check of their own.
        if (responseEntity.getBody() == null) {
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
    }
}
