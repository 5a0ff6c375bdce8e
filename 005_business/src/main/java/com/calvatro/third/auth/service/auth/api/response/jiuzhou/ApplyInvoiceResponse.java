/*
 * Reads the invoice application answer: the shared JiuZhou envelope plus a string in data.
 * @JsonIgnoreProperties lets Jackson skip extra fields instead of failing on them.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 申请开具发票的结果.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyInvoiceResponse extends JiuZhouBaseResponse {
    /** 发票申请单号 */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The envelope fields are private in the base class, so they are read through the getters.
     */
    @Override
    public String toString() {
        return "ApplyInvoiceResponse{"
                + "code=" + getCode()
                + ", message=" + getMessage()
                + ", success=" + getSuccess()
                + ", data=" + data
                + '}';
    }
}
