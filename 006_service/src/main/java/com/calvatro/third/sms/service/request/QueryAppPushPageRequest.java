/*
 * Carries the filters and paging for a paged query of app push results, plus sign and timestamp
 * values, as a mutable bean with a getter and setter for each field. Every field is a wrapper
 * type, so an unset value stays null rather than taking a primitive default. No value is checked,
 * trimmed or defaulted here. toString prints all fourteen fields in declaration order.
 */
package com.calvatro.third.sms.service.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * @title: 分页查询app推送结果入参
 */
public class QueryAppPushPageRequest {

    @ApiModelProperty("app标识")
    private String appId;

    @ApiModelProperty("客户端用户id")
    private String clientUserId;

    /**
     * The documented default of 1 is not applied by this class; currPage stays null until set, so
     * any default must come from the code that reads it.
     */
    @ApiModelProperty("默认1")
    private Integer currPage;

    /**
     * Kept as raw text with no format check, and this request has no matching start-time field.
     */
    @ApiModelProperty("结束时间")
    private String endTime;

    @ApiModelProperty("消息内容")
    private String msgContent;

    /**
     * The default of 10 and the cap of 20,000 rows are only documentation; setPageSize accepts any
     * Integer, including null, zero or a negative value.
     */
    @ApiModelProperty("每页记录数，默认10, 最大2万条")
    private Integer pageSize;

    @ApiModelProperty("极光应用id")
    private String pushAppId;

    /**
     * A Long wrapper, unlike the string identifiers around it, so an unset push id is null rather
     * than 0.
     */
    @ApiModelProperty("极光推送id")
    private Long pushListId;

    @ApiModelProperty("设备id")
    private String registerId;

    @ApiModelProperty("签名字符串")
    private String sign;

    @ApiModelProperty("标签")
    private String tag;

    @ApiModelProperty("模板id")
    private Long templateId;

    @ApiModelProperty("模板标签")
    private String templateTag;

    /**
     * Unlike every other field this one has no Swagger description, and the code fixes no unit for
     * it.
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not, so a null string
        // prints as 'null' while a null number prints as null.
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
