/*
 * Sends one in-site message template to a list of users, filling it from templateArgs.
 * templateCode is set on the server side, and the signing and routing fields come from
 * SendBaseRequest.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

/**
 * 批量发送站内信请求（同一模板发给多个用户）
 */
public class SendBatchInnerMsgRequest extends SendBaseRequest {

    /**
     * Ids are Strings. A null or empty list is not rejected in this class.
     */
    @ApiModelProperty("接收站内信的用户id列表")
    private List<String> userIds;

    /**
     * Maps each template placeholder name to its text value. Non-text values have to be turned
     * into strings before they are put here.
     */
    @ApiModelProperty("模版参数")
    private Map<String, String> templateArgs;

    @ApiModelProperty("站内信模板编码，由服务端按nodeCode填写")
    private String templateCode;

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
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
     * Leaves out the inherited fields, nodeCode and companyId among them.
     */
    @Override
    public String toString() {
        return "SendBatchInnerMsgRequest{" +
                "userIds=" + userIds +
                ", templateArgs=" + templateArgs +
                ", templateCode='" + templateCode + '\'' +
                '}';
    }
}
