/*
 * Request for creating or editing an in-site message template, adding a code, content, title and
 * type to the fields inherited from SendBaseRequest. Whether a call creates or updates is
 * described as depending on templateCode being empty.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

public class EditInnerTemplateRequest extends SendBaseRequest {


    @ApiModelProperty("站内信模板编码，为空则新增，不为空则修改")
    private String templateCode;

    @ApiModelProperty("模板内容")
    private String templateContent;

    @ApiModelProperty("模版标题")
    private String templateTitle;

    @ApiModelProperty("站内信模板类型，1-系统消息；2-健康号消息")
    private Integer templateType;

    /**
     * Prints only the four fields declared here and does not call super.toString(), so inherited
     * values never appear.
     */
    @Override
    public String toString() {
        return "EditInnerTemplateRequest{" +
                "templateCode='" + templateCode + '\'' +
                ", templateContent='" + templateContent + '\'' +
                ", templateTitle='" + templateTitle + '\'' +
                ", templateType=" + templateType +
                '}';
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    /**
     * Values 1 and 2 are described; no check is made, so any Integer or null is kept.
     */
    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }
}
