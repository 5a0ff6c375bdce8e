/*
 * Holds the filters and paging for a paged query of message templates as a mutable bean. All
 * fields are wrapper types and nothing is validated or defaulted. Codes such as audit status,
 * template property and template type pass on exactly as set, including values outside their
 * documented ranges.
 */
package com.calvatro.third.sms.service.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * @title: 分页查询站内信模板入参
 */
public class QueryMessageTemplateRequest {

    @ApiModelProperty("appId")
    private String appId;

    @ApiModelProperty("审核状态:1待审核，2已通过，3未通过")
    private Integer auditStatus;

    @ApiModelProperty("当前第几页，默认1")
    private Integer currPage;

    /**
     * The accessors for this field are named getEnabled and setEnabled, so JavaBeans introspection
     * sees a property called enabled, not isEnabled. Being a Boolean, it can also hold null
     * besides true and false.
     */
    @ApiModelProperty("是否启用")
    private Boolean isEnabled;

    @ApiModelProperty("试发手机号")
    private String mobile;

    /**
     * As in the other requests, the stated default and the 20,000-row cap are not enforced here.
     */
    @ApiModelProperty("每页记录数，默认10, 最大2万条")
    private Integer pageSize;

    @ApiModelProperty("模版属性：0系统模版，1商户短信营销模版，2商户自定义短信模版")
    private Integer property;

    /**
     * This templateId is typed as String, while the app push and SMS batch requests carry
     * templateId as a Long.
     */
    @ApiModelProperty("模板id")
    private String templateId;

    @ApiModelProperty("模板标题")
    private String templateTitle;

    @ApiModelProperty("0:短信消息 1:邮件消息 2:APP 推送消息 3:微信消息 4:PC 推送消息 5:APP 内消息 6:PC 内消息 ")
    private Integer templateType;

    public String getTemplateId() {
        return templateId;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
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

    @Override
    public String toString() {
        // The output labels the flag isEnabled even though the bean property is enabled. Fields
        // appear in declaration order, with strings quoted and numbers bare.
        return "QueryMessageTemplateRequest{" +
                "appId='" + appId + '\'' +
                ", auditStatus=" + auditStatus +
                ", currPage=" + currPage +
                ", isEnabled=" + isEnabled +
                ", mobile='" + mobile + '\'' +
                ", pageSize=" + pageSize +
                ", property=" + property +
                ", templateId='" + templateId + '\'' +
                ", templateTitle='" + templateTitle + '\'' +
                ", templateType=" + templateType +
                '}';
    }
}
