/*
 * Carries the data of an order push as a plain bean. When a javax.validation validator checks the
 * object, orderNo and preOrderNo must be non-blank, meaning not null, not empty and not whitespace
 * only. The three receiver fields carry no constraint and may stay null. The preOrderNo ties this
 * call to an earlier pre-order, so the pre-order has to come first.
 */
package com.calvatro.third.auth.service.auth.api.request.zhiyaoyun;

import javax.validation.constraints.NotBlank;

/**
 * ZhiYaoYun order push: turns a pre-order into an order under the caller's order number.
 */
public class OrderPushRequest {
    /** 订单号 */
    @NotBlank(message = "orderNo不能为空")
    private String orderNo;
    /** 预售单号 */
    @NotBlank(message = "preOrderNo不能为空")
    private String preOrderNo;
    /** 收货人 */
    private String receiverName;
    /** 收货人电话 */
    private String receiverPhone;
    /** 收货地址 */
    private String receiverAddress;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * String concatenation prints a null field as the text null rather than throwing, so this
     * works on a half-filled request, e.g. orderNo=A1, preOrderNo=null.
     */
    @Override
    public String toString() {
        return "OrderPushRequest{"
                + "orderNo=" + orderNo
                + ", preOrderNo=" + preOrderNo
                + ", receiverName=" + receiverName
                + ", receiverPhone=" + receiverPhone
                + ", receiverAddress=" + receiverAddress
                + '}';
    }
}
