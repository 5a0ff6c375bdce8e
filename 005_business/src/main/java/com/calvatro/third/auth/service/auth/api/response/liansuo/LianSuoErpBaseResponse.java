package com.calvatro.third.auth.service.auth.api.response.liansuo;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The envelope of the ERP's answers: result "0" means success, anything else is the ERP's error code
 * with its message.
 */
public abstract class LianSuoErpBaseResponse {
    public static final String RESULT_OK = "0";

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Derived from result; not part of the JSON.
     */
    @JsonIgnore
    public boolean isOk() {
        return RESULT_OK.equals(result);
    }
}
