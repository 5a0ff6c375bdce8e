/*
 * Turns any exception that escapes a Spring MVC handler into an AuthResponse error body sent with
 * HTTP status 200. The annotated handle method catches every Exception, logs it and picks an error
 * by exception type in a fixed instanceof order. For transport errors it first sets a status,
 * which the one-argument handle overload turns into an error constant before resetting the status
 * to 200. Validation failures go to the two helper methods, which join the violation messages into
 * one string under code "400".
 */
package com.calvatro.third.auth.service.auth.api.configure;

import com.calvatro.project.model.vo.Result;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;

import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.stereotype.Component;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.NoHandlerFoundException;

/**
 * 异常处理
 */
@Component
@ControllerAdvice
public class AuthExceptionHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthExceptionHandler.class);
    private static final String ERROR_PATH = "/error";


    /**
     * 参数校验异常，返回 400 错误码
     *
     * @param ex method_argument_exception
     * @return com
     */

    public AuthResponse<?> methodArgumentErrorHandler(MethodArgumentNotValidException ex) {
        LOGGER.warn("进入methodArgumentErrorHandler,ex:", ex);
        // Collects the default message of each field and global error; List.toString joins them,
        // so messages a and b become "[a, b]".
        List<String> errorInformation = ex.getBindingResult()
                .getAllErrors()
                .stream()
                .map(DefaultMessageSourceResolvable::getDefaultMessage)
                .collect(Collectors.toList());
        LOGGER.error("ex method argument error message:{}", errorInformation.toString());
        // The code is the string "400", but the HTTP status stays 200 because the caller has
        // already set it.
        return AuthResponse.error(String.valueOf(HttpStatus.BAD_REQUEST.value()), errorInformation.toString());
    }


    /**
     * Reached from handle; messages come from a Set of violations, so their order in the joined
     * string is not fixed.
     */
    public AuthResponse<?> validationErrorHandler(ConstraintViolationException ex) {
        LOGGER.warn("进入global exception handler's validationErrorHandler:", ex);
        List<String> errorInformation = ex.getConstraintViolations()
                .stream()
                .map(ConstraintViolation::getMessage)
                .collect(Collectors.toList());
        LOGGER.error("ex validation error message:{}", errorInformation.toString());
        return AuthResponse.error(String.valueOf(HttpStatus.BAD_REQUEST.value()), errorInformation.toString());
    }

    /**
     * 统一异常处理，HTTP 状态码统一为 200
     * @param req req
     * @param e error
     * @return com
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    public AuthResponse<?> handle(final HttpServletRequest req,
                                 final Exception e, final HttpServletResponse response) {
        // Setting 200 first means every branch that does not set its own status answers 200.
        response.setStatus(HttpStatus.OK.value());
        LOGGER.error("request url:{}," +
                        "GlobalExceptionHandler中捕获的异常如下:{}," +
                        "response:{}," +
                        "e:",
                req.getRequestURL(), response, e);
        // First match wins, so an exception that fits several branches is handled only by the
        // earliest one in this chain.
        if (e instanceof HttpRequestMethodNotSupportedException) {
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            // Status 405 is passed through the overload, which maps it to METHOD_ERROR and then
            // resets the status to 200.
            return handle(response);
        } else if (e instanceof HttpMessageNotReadableException) {
            response.setStatus(HttpStatus.BAD_REQUEST.value());
            // Status 400 maps to JSON_READ_VALUE_FAILURE in the overload.
            return handle(response);
            // 业务异常
        } else if (e instanceof AuthException) {
            // The business exception supplies both the code and the message, e.g.
            // AUTH_RESPONSE_UNEXPECTED raised by the drug-cloud service.
            return AuthResponse.error(((AuthException) e).getCode(), e.getMessage());
            // http 请求头 Content-Type 错误, 如: Content-Type:application/json 却以是用string接收参数
        } else if (e instanceof HttpMediaTypeNotSupportedException) {
            response.setStatus(HttpStatus.UNSUPPORTED_MEDIA_TYPE.value());
            // Status 415 shares METHOD_ERROR with 405 in the overload.
            return handle(response);
        } else if (e instanceof NullPointerException) {
            return AuthResponse.error(ExceptionConstants.NULL_POINT_EXCEPTION);
            // URL不存在页
        } else if (e instanceof NoHandlerFoundException) {
            return AuthResponse.error(ExceptionConstants.METHOD_NOT_FOUND);
            // 重复记录错误
        } else if (e instanceof DuplicateKeyException) {
            return AuthResponse.error(ExceptionConstants.DUP_RECORD);

        } else if (e instanceof ConstraintViolationException) {
            return validationErrorHandler((ConstraintViolationException) e);
        } else if (e instanceof MethodArgumentNotValidException) {
            return methodArgumentErrorHandler((MethodArgumentNotValidException) e);
        } else if (e instanceof IllegalArgumentException) {
            // Uses the generic Result.ERROR code but keeps the exception's own message.
            return AuthResponse.error(Result.ERROR.getCode(), e.getMessage());
        } else {
            // Any type not listed above falls back to AUTH_SYSTEM_ERROR.
            return AuthResponse.error(ExceptionConstants.AUTH_SYSTEM_ERROR);
        }
    }

    /**
     * Maps the status already placed on the response to an error constant; HttpStatus.valueOf
     * throws for a code it does not know.
     */
    public AuthResponse<?> handle(HttpServletResponse response) {
        AuthResponse<?> baseResponse = null;
        LOGGER.error("GlobalExceptionHandler中捕获除了500之外的所有状态码: {}", response.getStatus());
        switch (HttpStatus.valueOf(response.getStatus())){
            case METHOD_NOT_ALLOWED:
            case UNSUPPORTED_MEDIA_TYPE:
                baseResponse = AuthResponse.error(ExceptionConstants.METHOD_ERROR);
                break;
            case BAD_REQUEST:
                baseResponse = AuthResponse.error(ExceptionConstants.JSON_READ_VALUE_FAILURE);
                break;
            case NOT_FOUND:
                baseResponse = AuthResponse.error(ExceptionConstants.METHOD_NOT_FOUND);
                break;
            // Any other status gets AUTH_REQUEST_ERROR.
            default:
                baseResponse = AuthResponse.error(ExceptionConstants.AUTH_REQUEST_ERROR);
                break;
        }
        // Resets the status to 200, so the error is reported only in the body.
        response.setStatus(HttpStatus.OK.value());
        return baseResponse;
    }

}
