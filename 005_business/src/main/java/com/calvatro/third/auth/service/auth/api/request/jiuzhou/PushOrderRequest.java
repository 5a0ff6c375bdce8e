/*
 * One order with receiver data and its goods lines. orderNo must be non-blank, and items must hold
 * at least one line. @Valid makes a validator also check every PushOrderItem in the list, so one
 * bad line fails the whole order. The receiver fields and remark have no constraint and may be
 * null.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * 推送到仓库ERP的一个订单; several are posted together as a JSON array.
 */
public class PushOrderRequest {
    /** 订单号 */
    @NotBlank
    private String orderNo;
    /** 收货人 */
    private String receiverName;
    /** 收货人电话 */
    private String receiverPhone;
    /** 收货地址 */
    private String receiverAddress;
    /**
     * Free text; optional and unchecked.
     */
    private String remark;
    /** 订单商品 */
    @Valid
    @NotEmpty
    private List<PushOrderItem> items;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this request.
     */
    public List<PushOrderItem> getItems() {
        return items;
    }

    public void setItems(List<PushOrderItem> items) {
        this.items = items;
    }

    /**
     * Items print through PushOrderItem.toString, so the output lists each line's code, name,
     * quantity and price; a null field shows as null.
     */
    @Override
    public String toString() {
        return "PushOrderRequest{"
                + "orderNo=" + orderNo
                + ", receiverName=" + receiverName
                + ", receiverPhone=" + receiverPhone
                + ", receiverAddress=" + receiverAddress
                + ", remark=" + remark
                + ", items=" + items
                + '}';
    }
}
