package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Fields every write request to the message center carries. appId, sign and timestamp are
 * overwritten by the write service before each call, so whatever the client sends there is ignored.
 */
public class SendBaseRequest implements Serializable {

    @ApiModelProperty("appId，由服务端按配置填写")
    private String appId;

    @ApiModelProperty("签名字符串，由服务端计算")
    private String sign;

    @ApiModelProperty("时间戳（毫秒），由服务端填写")
    private Long timestamp;

    /**
     * Key of the send-rule cache and the template code sent on; the send log records it.
     */
    @ApiModelProperty("模板编码/节点编码，决定发送规则")
    private String nodeCode;

    /**
     * When null, the send log falls back to SystemContext and then to 2915.
     */
    @ApiModelProperty("公司id，为空时取上下文公司id")
    private Long companyId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Override
    public String toString() {
        return "SendBaseRequest{" +
                "appId='" + appId + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                ", nodeCode='" + nodeCode + '\'' +
                ", companyId=" + companyId +
                '}';
    }
}
