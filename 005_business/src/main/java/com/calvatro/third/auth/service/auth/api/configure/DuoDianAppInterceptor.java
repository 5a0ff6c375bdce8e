/*
 * Runs as a Spring MVC interceptor before each handler and inspects only controller methods. It
 * refuses by throwing an AuthException rather than returning false, so the refusal reaches the
 * application's exception handling instead of ending with an empty response.
 */
package com.calvatro.third.auth.service.auth.api.configure;

import com.calvatro.third.auth.service.auth.api.configure.properties.DuoDianAppProperties;
import com.calvatro.third.auth.service.auth.api.contants.AuthConstants;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Guards the handlers marked with @RequireJkToken (on the method or its class): the call must carry
 * the "jk-token" header with the configured third.duodian.mock-token-val, else it is refused with
 * JK_TOKEN_INVALID. Other handlers pass.
 */
@Component
public class DuoDianAppInterceptor implements HandlerInterceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(DuoDianAppInterceptor.class);

    @Autowired
    private DuoDianAppProperties duoDianAppProperties;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Handlers that are not controller methods, such as resource handlers, carry no
        // annotations to read, so they always pass.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod handlerMethod = (HandlerMethod) handler;
        // A class-level annotation makes every method of that controller require the header, not
        // just marked methods.
        boolean required = handlerMethod.hasMethodAnnotation(RequireJkToken.class)
                || handlerMethod.getBeanType().isAnnotationPresent(RequireJkToken.class);
        if (!required) {
            return true;
        }
        String token = request.getHeader(AuthConstants.JK_APP_TOKEN_HEADER);
        // With no value configured, every marked route is refused whatever header comes in. The
        // comparison is exact and case-sensitive.
        String expected = duoDianAppProperties.getMockTokenVal();
        if (expected == null || !expected.equals(token)) {
            // Only the URI is logged, not the header value.
            LOGGER.warn("jk-token校验失败,uri={}", request.getRequestURI());
            throw new AuthException(ExceptionConstants.JK_TOKEN_INVALID);
        }
        return true;
    }
}
