/*
 * Collects the filters and paging for a paged query of SMS send results. These cover batch and
 * detail ids, content and title text, merchant and user identifiers, a marketing flag, send status
 * and way, a start time and a template id, plus sign and timestamp values. The class is a plain
 * mutable bean with one getter and one setter per field. None of them validates, trims or defaults
 * a value, so every field is null until set. toString includes all seventeen fields.
 */
package com.calvatro.third.sms.service.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * @title: 分页查询短信发送结果入参
 */
public class QuerySmsBatchListRequest {

    @ApiModelProperty("appId")
    private String appId;

    /**
     * This is described as a page index with no stated default. The class does not bound it, so
     * null, zero or negative values are kept as given.
     */
    @ApiModelProperty("当前页面下标")
    private Integer currPage;

    @ApiModelProperty("每页记录数，默认10, 最大2万条")
    private Integer pageSize;

    /**
     * The fuzzy match the description mentions is left to whoever runs the query; the text is
     * stored exactly as given.
     */
    @ApiModelProperty("短信内容，模糊查询")
    private String msgContent;

    @ApiModelProperty("短信标题")
    private String msgTitle;

    @ApiModelProperty("商户ID或用户名")
    private String merIdOrName;

    /**
     * This flag is an Integer documented as 0 or 1 rather than a Boolean. The accessors
     * getIsMarket and setIsMarket keep the is prefix, so the JavaBeans property name stays
     * isMarket.
     */
    @ApiModelProperty("是否营销(0:否 1:是)\n\n")
    private Integer isMarket;

    /**
     * Status and way are both plain Integer codes, and values outside the documented sets are
     * accepted unchanged.
     */
    @ApiModelProperty("发送状态：0待发送，1已发送，2处理中，3已取消")
    private Integer sendStatus;

    @ApiModelProperty("发送方式：0立即发送，1定时发送")
    private Integer sendWay;

    @ApiModelProperty("签名字符串")
    private String sign;

    /**
     * Both ids are Long wrappers, so an unset detail or batch id is null rather than 0.
     */
    @ApiModelProperty("明细id")
    private Long smsDetailId;

    @ApiModelProperty("批次id")
    private Long smsListId;

    /**
     * The documented yyyy-MM-dd HH:mm:ss pattern is not parsed or checked here, and this request
     * has no end-time counterpart.
     */
    @ApiModelProperty("开始时间 yyyy-MM-dd HH:mm:ss")
    private String startTime;

    @ApiModelProperty("时间戳")
    private Long timestamp;

    /**
     * userIdOrName and username are separate fields. Nothing here makes them exclusive, so both
     * can be set at once.
     */
    @ApiModelProperty("用户ID或用户名")
    private String userIdOrName;

    @ApiModelProperty("用户名")
    private String username;

    @ApiModelProperty("模板id")
    private Long templateId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMerIdOrName() {
        return merIdOrName;
    }

    public void setMerIdOrName(String merIdOrName) {
        this.merIdOrName = merIdOrName;
    }

    public Integer getIsMarket() {
        return isMarket;
    }

    public void setIsMarket(Integer isMarket) {
        this.isMarket = isMarket;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Integer getSendWay() {
        return sendWay;
    }

    public void setSendWay(Integer sendWay) {
        this.sendWay = sendWay;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Long getSmsDetailId() {
        return smsDetailId;
    }

    public void setSmsDetailId(Long smsDetailId) {
        this.smsDetailId = smsDetailId;
    }

    public Long getSmsListId() {
        return smsListId;
    }

    public void setSmsListId(Long smsListId) {
        this.smsListId = smsListId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserIdOrName() {
        return userIdOrName;
    }

    public void setUserIdOrName(String userIdOrName) {
        this.userIdOrName = userIdOrName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with string values in single quotes and numeric
        // values bare.
        return "QuerySmsBatchListRequest{" +
                "appId='" + appId + '\'' +
                ", currPage=" + currPage +
                ", pageSize=" + pageSize +
                ", msgContent='" + msgContent + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", merIdOrName='" + merIdOrName + '\'' +
                ", isMarket=" + isMarket +
                ", sendStatus=" + sendStatus +
                ", sendWay=" + sendWay +
                ", sign='" + sign + '\'' +
                ", smsDetailId=" + smsDetailId +
                ", smsListId=" + smsListId +
                ", startTime='" + startTime + '\'' +
                ", timestamp=" + timestamp +
                ", userIdOrName='" + userIdOrName + '\'' +
                ", username='" + username + '\'' +
                ", templateId=" + templateId +
                '}';
    }
}
