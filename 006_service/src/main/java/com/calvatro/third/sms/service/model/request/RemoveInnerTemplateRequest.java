/*
 * Names one in-site message template to remove, by its code. appId, sign, timestamp, nodeCode and
 * companyId come from SendBaseRequest.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * 移除站内信模板请求
 */
public class RemoveInnerTemplateRequest extends SendBaseRequest {

    @ApiModelProperty("要移除的站内信模板编码")
    private String templateCode;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /**
     * Prints only templateCode and leaves out the inherited fields.
     */
    @Override
    public String toString() {
        return "RemoveInnerTemplateRequest{" +
                "templateCode='" + templateCode + '\'' +
                '}';
    }
}
