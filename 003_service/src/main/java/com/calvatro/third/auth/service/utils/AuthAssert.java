/*
 * Static guard that turns a null argument into an AuthException built from the given code message.
 */
package com.calvatro.third.auth.service.utils;

import com.calvatro.project.message.ICodeMessage;
import com.calvatro.third.auth.service.constants.AuthException;

public class AuthAssert {
    public static <T> void notNull(T obj, ICodeMessage message) {
        if (obj == null) {
            throw AuthException.error(message);
        }
    }

}
