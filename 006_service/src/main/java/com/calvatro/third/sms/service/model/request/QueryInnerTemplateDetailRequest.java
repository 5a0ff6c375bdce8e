/*
 * Holds the query for one in-site message template, looked up by its code. It does not extend
 * SendBaseRequest. It therefore declares appId, timestamp and sign itself and carries no nodeCode
 * or companyId.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * 查询站内信模板详情请求. The read service writes timestamp and sign back onto it.
 */
public class QueryInnerTemplateDetailRequest {

    /**
     * A String, matching the appId setting of MessageCenterUrlProperties, so the value can be
     * copied across without conversion.
     */
    @ApiModelProperty("appId")
    private String appId;

    @ApiModelProperty("站内信模板编码")
    private String templateCode;

    /**
     * Boxed, so it stays null until it is set. Nothing in this class fills it.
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

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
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
        // Prints all four fields, including sign, and prints null as text.
        return "QueryInnerTemplateDetailRequest{" +
                "appId='" + appId + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", timestamp=" + timestamp +
                ", sign='" + sign + '\'' +
                '}';
    }
}
