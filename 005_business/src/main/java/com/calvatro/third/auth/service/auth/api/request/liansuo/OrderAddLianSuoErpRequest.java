/*
 * Carries one new order: its number, store, receiver data and goods lines. orderNo must be
 * non-blank and items non-empty. @Valid checks each OrderAddLianSuoErpItem, so one bad line
 * rejects the order. storeCode and the three receiver fields have no constraint and may be null.
 */
package com.calvatro.third.auth.service.auth.api.request.liansuo;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * 推送到连锁ERP的新订单.
 */
public class OrderAddLianSuoErpRequest {
    /** 订单号 */
    @NotBlank
    private String orderNo;
    /** 门店编码 */
    private String storeCode;
    /**
     * Receiver name, phone and address are free text, with no format or length check.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    @Valid
    @NotEmpty
    private List<OrderAddLianSuoErpItem> items;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public List<OrderAddLianSuoErpItem> getItems() {
        return items;
    }

    public void setItems(List<OrderAddLianSuoErpItem> items) {
        this.items = items;
    }

    /**
     * Items print through OrderAddLianSuoErpItem.toString, giving each line's code, quantity and
     * price.
     */
    @Override
    public String toString() {
        return "OrderAddLianSuoErpRequest{"
                + "orderNo=" + orderNo
                + ", storeCode=" + storeCode
                + ", receiverName=" + receiverName
                + ", receiverPhone=" + receiverPhone
                + ", receiverAddress=" + receiverAddress
                + ", items=" + items
                + '}';
    }
}
