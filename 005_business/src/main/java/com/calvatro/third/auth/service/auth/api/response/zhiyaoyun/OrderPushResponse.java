package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

/**
 * ZhiYaoYun order-push answer; data is ZhiYaoYun's own order number.
 */
public class OrderPushResponse extends ZhiYaoYunBaseResponse {
    /** 智药云订单号 */
    private String data;

    /**
     * An answer without data (blank data or a failure code) with the remote code and msg.
     */
    public static OrderPushResponse toEmptyResponse(Integer code, String msg) {
        OrderPushResponse response = new OrderPushResponse();
        response.setSuccess(CODE_SUCCESS.equals(code));
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
