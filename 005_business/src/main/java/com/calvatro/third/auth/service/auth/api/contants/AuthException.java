package com.calvatro.third.auth.service.auth.api.contants;

/**
 * Business exception of the auth part. AuthExceptionHandler answers it with an AuthResponse that
 * carries its code and message.
 */
public class AuthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public AuthException(ICodeMessage codeMessage) {
        this(codeMessage.getCode(), codeMessage.getMessage());
    }

    public AuthException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
