/*
 * Holds a single ticket string behind a plain getter and setter; it is unchecked and may be null.
 */
package com.calvatro.third.auth.service.auth.api.dto;

/**
 * A WeChat JS-SDK ticket.
 */
public class WeChatTicketDTO {
    /** 微信jsapi_ticket */
    private String jsApiTicket;

    public String getJsApiTicket() {
        return jsApiTicket;
    }

    public void setJsApiTicket(String jsApiTicket) {
        this.jsApiTicket = jsApiTicket;
    }
}
