/*
 * Query parameters for a paged listing of app push records, with filters by app, user, device,
 * tag, template, message text and end time, plus sign and timestamp fields. Every field is a boxed
 * type with no initializer, so anything the caller omits stays null, and each getter and setter
 * touches exactly one field.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

public class QueryAppPushPageRequest {
    @ApiModelProperty("app标识")
    private String appId;
    @ApiModelProperty("客户端用户id")
    private String clientUserId;
    /**
     * No initializer, so the described default of 1 is not applied by this class; an unset page
     * stays null.
     */
    @ApiModelProperty("默认1")
    private Integer currPage;
    /**
     * Held as a String, so no date format is checked here; the class has no matching start-time
     * field.
     */
    @ApiModelProperty("结束时间")
    private String endTime;
    @ApiModelProperty("消息内容")
    private String msgContent;
    /**
     * This class neither defaults to 10 nor caps at 20000; the stored value is whatever the setter
     * received.
     */
    @ApiModelProperty("每页记录数，默认10, 最大2万条")
    private Integer pageSize;
    @ApiModelProperty("极光应用id")
    private String pushAppId;
    /**
     * A Long, unlike the String identifiers around it, so it holds only numeric ids.
     */
    @ApiModelProperty("极光推送id")
    private Long pushListId;
    @ApiModelProperty("设备id")
    private String registerId;
    /**
     * Carried exactly as supplied; nothing in this class computes or verifies it.
     */
    @ApiModelProperty("签名字符串")
    private String sign;
    @ApiModelProperty("标签")
    private String tag;
    /**
     * A Long here, while templateTag filters by a text label.
     */
    @ApiModelProperty("模板id")
    private Long templateId;
    @ApiModelProperty("模板标签")
    private String templateTag;
    /**
     * Carries no description; as a Long it may stay null when not supplied.
     */
    private Long timestamp;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    public Long getPushListId() {
        return pushListId;
    }

    public void setPushListId(Long pushListId) {
        this.pushListId = pushListId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateTag() {
        return templateTag;
    }

    public void setTemplateTag(String templateTag) {
        this.templateTag = templateTag;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Prints all fourteen fields, including sign and the full message content.
     */
    @Override
    public String toString() {
        return "QueryAppPushPageRequest{" +
                "appId='" + appId + '\'' +
                ", clientUserId='" + clientUserId + '\'' +
                ", currPage=" + currPage +
                ", endTime='" + endTime + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", pageSize=" + pageSize +
                ", pushAppId='" + pushAppId + '\'' +
                ", pushListId=" + pushListId +
                ", registerId='" + registerId + '\'' +
                ", sign='" + sign + '\'' +
                ", tag='" + tag + '\'' +
                ", templateId=" + templateId +
                ", templateTag='" + templateTag + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
