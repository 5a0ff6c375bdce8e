/*
 * Response carrying the detail of one in-site message template. data gives the template's code,
 * title, content and type, its enabled flag, its app id, and created and updated times as strings.
 */
package com.calvatro.third.sms.service.model.response;

import io.swagger.annotations.ApiModelProperty;

public class QueryInnerTemplateDetailResponse extends MessageCenterBaseResponse{
    private InnerTemplateDetailVO data;

    public InnerTemplateDetailVO getData() {
        return data;
    }

    /**
     * Holds one template only, with no paging.
     */
    public void setData(InnerTemplateDetailVO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // InnerTemplateDetailVO declares no toString, so data prints as Object's default class
        // name and hash code, not as its field values.
        return super.toString()+"QueryInnerTemplateDetailResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * One template's fields, with getters and setters and no other logic.
     */
    public static class InnerTemplateDetailVO{
        @ApiModelProperty("appId")
        private String appId;
        @ApiModelProperty("创建时间")
        private String createTime;
        /**
         * The accessors are getEnabled and setEnabled, so by JavaBeans naming the property is
         * enabled, not isEnabled.
         */
        @ApiModelProperty("是否启用")
        private Boolean isEnabled;

        @ApiModelProperty("模板编码")
        private String templateCode;

        @ApiModelProperty("模板内容")
        private String templateContent;

        @ApiModelProperty("模板标题")
        private String templateTitle;

        /**
         * Per the annotation, 1 means a system message and 2 means a health-account message; other
         * values are not described.
         */
        @ApiModelProperty("模板类型：站内信模板类型，1-系统消息；2-健康号消息")
        private Integer templateType;

        @ApiModelProperty("更新时间")
        private String updateTime;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Boolean getEnabled() {
            return isEnabled;
        }

        public void setEnabled(Boolean enabled) {
            isEnabled = enabled;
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

        public void setTemplateType(Integer templateType) {
            this.templateType = templateType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
