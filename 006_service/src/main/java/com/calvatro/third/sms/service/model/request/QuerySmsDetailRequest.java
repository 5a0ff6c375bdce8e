/*
 * Carries the filters for looking up SMS send details: batch id, detail id, template id and a time
 * window, plus appId, timestamp and sign. It does not extend SendBaseRequest, so it has no
 * nodeCode or companyId. Every filter is a boxed type or a String, so any of them can be left null
 * to mean not set.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * 查询短信发送明细请求. Only the non-null filters go into the query string.
 */
public class QuerySmsDetailRequest {

    @ApiModelProperty("appId")
    private String appId;

    /**
     * Uses the same name and type, smsListId, as CancelSmsSendRequest.
     */
    @ApiModelProperty("批次id")
    private Long smsListId;

    /**
     * One detail row, which narrows the result more than smsListId does. Nothing here stops both
     * from being set together.
     */
    @ApiModelProperty("明细id")
    private Long smsDetailId;

    @ApiModelProperty("模板id")
    private Long templateId;

    /**
     * Kept as text. Nothing in this class parses it or checks its pattern, so a malformed value is
     * passed on unchanged.
     */
    @ApiModelProperty("开始时间 yyyy-MM-dd HH:mm:ss")
    private String startTime;

    /**
     * Uses the same pattern as startTime. This class does not check that endTime comes after
     * startTime or that both are set.
     */
    @ApiModelProperty("结束时间 yyyy-MM-dd HH:mm:ss")
    private String endTime;

    /**
     * A Long, unlike the String time filters. It is written before signing and is not checked
     * here.
     */
    @ApiModelProperty("时间戳")
    private Long timestamp;

    @ApiModelProperty("签名字符串")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getSmsListId() {
        return smsListId;
    }

    public void setSmsListId(Long smsListId) {
        this.smsListId = smsListId;
    }

    public Long getSmsDetailId() {
        return smsDetailId;
    }

    public void setSmsDetailId(Long smsDetailId) {
        this.smsDetailId = smsDetailId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Prints all eight fields, with unset filters shown as null.
        return "QuerySmsDetailRequest{" +
                "appId='" + appId + '\'' +
                ", smsListId=" + smsListId +
                ", smsDetailId=" + smsDetailId +
                ", templateId=" + templateId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timestamp=" + timestamp +
                ", sign='" + sign + '\'' +
                '}';
    }
}
