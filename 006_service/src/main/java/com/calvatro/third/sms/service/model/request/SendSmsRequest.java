/*
 * Describes one SMS send: recipients, title, content or template arguments, a marketing flag and a
 * send mode with an optional time. It also says whether the send rule is checked. templateTag and
 * userId are filled by the server, and the signing and routing fields come from SendBaseRequest.
 * The options are boxed types so each can stay null when the client leaves it out.
 */
package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * 发送短信请求
 */
public class SendSmsRequest extends SendBaseRequest {

    /**
     * All numbers share one String, for example two numbers written with a comma between them.
     * Nothing in this class splits, trims or checks them.
     */
    @ApiModelProperty("手机号，多个用英文逗号分隔")
    private String mobiles;

    @ApiModelProperty("短信标题")
    private String msgTitle;

    @ApiModelProperty("短信内容，为空则按模板内容和模板参数生成")
    private String msgContent;

    /**
     * Only used when msgContent is empty, going by its annotation. Values are text.
     */
    @ApiModelProperty("模版参数")
    private Map<String, String> templateArgs;

    /**
     * An Integer flag meant to hold 0 or 1. Other values and null are not rejected here.
     */
    @ApiModelProperty("是否营销(0:否 1:是)")
    private Integer isMarket;

    /**
     * sendTime only matters when this is 1. Nothing in this class ties the two fields together or
     * checks that sendTime is present.
     */
    @ApiModelProperty("发送方式：0立即发送，1定时发送")
    private Integer sendWay;

    @ApiModelProperty("定时发送时间 yyyy-MM-dd HH:mm:ss")
    private String sendTime;

    /**
     * Only an explicit false skips the enableSms rule check.
     */
    @ApiModelProperty("是否校验发送规则，为空或true时校验")
    private Boolean needCheck;

    @ApiModelProperty("模板标签，由服务端按nodeCode填写")
    private String templateTag;

    @ApiModelProperty("发送人用户id，由服务端按配置填写")
    private String userId;

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Map<String, String> getTemplateArgs() {
        return templateArgs;
    }

    public void setTemplateArgs(Map<String, String> templateArgs) {
        this.templateArgs = templateArgs;
    }

    public Integer getIsMarket() {
        return isMarket;
    }

    public void setIsMarket(Integer isMarket) {
        this.isMarket = isMarket;
    }

    public Integer getSendWay() {
        return sendWay;
    }

    public void setSendWay(Integer sendWay) {
        this.sendWay = sendWay;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Returns the raw Boolean, which can be null. Compare it with Boolean.FALSE instead of
     * unboxing it, because unboxing null throws NullPointerException.
     */
    public Boolean getNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(Boolean needCheck) {
        this.needCheck = needCheck;
    }

    public String getTemplateTag() {
        return templateTag;
    }

    public void setTemplateTag(String templateTag) {
        this.templateTag = templateTag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the phone numbers and message content, but none of the inherited fields.
     */
    @Override
    public String toString() {
        return "SendSmsRequest{" +
                "mobiles='" + mobiles + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", templateArgs=" + templateArgs +
                ", isMarket=" + isMarket +
                ", sendWay=" + sendWay +
                ", sendTime='" + sendTime + '\'' +
                ", needCheck=" + needCheck +
                ", templateTag='" + templateTag + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
