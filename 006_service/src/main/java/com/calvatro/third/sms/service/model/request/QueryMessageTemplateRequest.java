/*
 * Filter and paging parameters for querying message templates by app, audit status, enabled state,
 * property, id, title and type, with a trial-send mobile number. All fields are boxed and start
 * null, accessors copy values straight through, and toString lists all ten fields.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>查询消息模板请求</p>
 *
 */
public class QueryMessageTemplateRequest {


    @ApiModelProperty("appId")
    private String appId;

    /**
     * Three statuses are described; the field itself accepts any Integer or null.
     */
    @ApiModelProperty("审核状态:1待审核，2已通过，3未通过")
    private Integer auditStatus;

    @ApiModelProperty("当前第几页，默认1")
    private Integer currPage;

    /**
     * Accessors are named getEnabled and setEnabled, so JavaBeans introspection reports a property
     * called enabled rather than isEnabled.
     */
    @ApiModelProperty("是否启用")
    private Boolean isEnabled;

    @ApiModelProperty("试发手机号")
    private String mobile;

    /**
     * Neither the default of 10 nor the 20000 limit is applied inside this class.
     */
    @ApiModelProperty("每页记录数，默认10, 最大2万条")
    private Integer pageSize;

    @ApiModelProperty("模版属性：0系统模版，1商户短信营销模版，2商户自定义短信模版")
    private Integer property;

    /**
     * A String here, while QueryAppPushPageRequest and QuerySmsBatchListRequest hold templateId as
     * a Long.
     */
    @ApiModelProperty("模板id")
    private String templateId;

    @ApiModelProperty("模板标题")
    private String templateTitle;

    /**
     * This list runs to 6 and puts SMS at 0, so it is wider than the 0-to-4 type list on
     * SmsTemplatePO and differs from ChannelCodeEnum codes.
     */
    @ApiModelProperty("0:短信消息 1:邮件消息 2:APP 推送消息 3:微信消息 4:PC 推送消息 5:APP 内消息 6:PC 内消息 ")
    private Integer templateType;

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns the Boolean field directly, so callers must handle null before unboxing.
     */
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
