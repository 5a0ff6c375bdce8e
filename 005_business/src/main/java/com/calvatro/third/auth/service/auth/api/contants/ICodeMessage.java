package com.calvatro.third.auth.service.auth.api.contants;

/**
 * A business code with its message, as carried by AuthException and AuthResponse.
 */
public interface ICodeMessage {

    String getCode();

    String getMessage();
}
