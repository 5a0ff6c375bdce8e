/*
 * Single-recipient form of SendBatchInnerMsgRequest. It takes one userId instead of a list, with
 * the same templateArgs and server-set templateCode, plus the fields of SendBaseRequest.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * 发送站内信请求（单个用户）
 */
public class SendSiteInnerRequest extends SendBaseRequest {

    /**
     * Only one id can go here. Several users need SendBatchInnerMsgRequest and its list.
     */
    @ApiModelProperty("接收站内信的用户id")
    private String userId;

    /**
     * Placeholder names map to text values, the same as in the batch request.
     */
    @ApiModelProperty("模版参数")
    private Map<String, String> templateArgs;

    @ApiModelProperty("站内信模板编码，由服务端按nodeCode填写")
    private String templateCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, String> getTemplateArgs() {
        return templateArgs;
    }

    public void setTemplateArgs(Map<String, String> templateArgs) {
        this.templateArgs = templateArgs;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /**
     * Prints only the three fields declared here.
     */
    @Override
    public String toString() {
        return "SendSiteInnerRequest{" +
                "userId='" + userId + '\'' +
                ", templateArgs=" + templateArgs +
                ", templateCode='" + templateCode + '\'' +
                '}';
    }
}
