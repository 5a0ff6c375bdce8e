/*
 * Holds the message center settings that Spring Boot binds from the message.center prefix through
 * the setters below, one String per key, so each value is null until its key is configured. The
 * credentials (appId, appSecret, pushAppId, sendSmsUserId) sit beside the relative path of each
 * endpoint, and the getters hand them to the code that builds and signs requests. Because it is a
 * singleton component, one instance holds the bound values for every user after startup binding.
 */
package com.calvatro.third.sms.service.configure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address and credentials of the message center, bound from message.center.*. It is a component of
 * its own because the app class does not list it in @EnableConfigurationProperties.
 * <p>
 * Every call goes to baseUrl + one of the *Url paths below. appId must hold a number, since the
 * callers sign with Long.valueOf(appId).
 */
@Component
@ConfigurationProperties(prefix = "message.center")
public class MessageCenterUrlProperties {

    /**
     * 消息中心地址，如 http://host:port
     */
    private String baseUrl;

    /**
     * 消息中心分配的appId（数字）
     */
    private String appId;

    /**
     * 消息中心分配的密钥，参与签名
     */
    private String appSecret;

    /**
     * app推送使用的极光应用id
     */
    private String pushAppId;

    /**
     * 发送短信时的发送人用户id，覆盖调用方传入的userId
     */
    private String sendSmsUserId;

    /**
     * 按模板编码查询发送规则（enableInner/enablePush/enableSms）
     */
    private String sendRuleUrl;

    /**
     * 发送短信
     */
    private String sendSmsUrl;

    /**
     * 取消短信发送
     */
    private String cancelSmsSendUrl;

    /**
     * 批次查询短信发送结果
     */
    private String querySmsListDetailUrl;

    /**
     * 查询短信发送明细
     */
    private String querySmsDetailUrl;

    /**
     * 发送app推送
     */
    private String appPushSendUrl;

    /**
     * 分页查询app推送记录
     */
    private String queryAppPushUserPageUrl;

    /**
     * 发送站内信
     */
    private String innerSendMsgUrl;

    /**
     * 批量发送站内信
     */
    private String batchSendInnerMsgUrl;

    /**
     * 分页查询站内信模板
     */
    private String innerMsgTemplatePageUrl;

    /**
     * 查询站内信模板详情
     */
    private String innerMsgTemplateDetailUrl;

    /**
     * 新增或编辑站内信模板
     */
    private String innerMsgTemplateEditUrl;

    /**
     * 移除站内信模板
     */
    private String innerMsgTemplateRemoveUrl;

    /**
     * Returned exactly as configured, with no trimming. Configuration must make sure baseUrl and
     * each path join with a single slash, because nothing here adds or removes one.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Spring Boot's JavaBean binding fills the fields through these setters. If any setter is
     * removed, its key is silently left unbound and its getter returns null.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Because the field is a String, binding accepts any text. No check at startup makes sure it
     * holds a number, so a bad value only fails where it is converted.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returned as is, with no masking. Only toString keeps this value out of printed text, so code
     * that logs the getters directly would expose it.
     */
    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Null when message.center.push-app-id is missing. Binding does not fail on a missing key, so
     * an empty push app id shows up only when a push is sent.
     */
    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    /**
     * Null when unset, the same as every other field here. There is no default in this class to
     * fall back on.
     */
    public String getSendSmsUserId() {
        return sendSmsUserId;
    }

    public void setSendSmsUserId(String sendSmsUserId) {
        this.sendSmsUserId = sendSmsUserId;
    }

    /**
     * Each *Url field is only the endpoint path. The full address needs baseUrl in front of it.
     */
    public String getSendRuleUrl() {
        return sendRuleUrl;
    }

    public void setSendRuleUrl(String sendRuleUrl) {
        this.sendRuleUrl = sendRuleUrl;
    }

    public String getSendSmsUrl() {
        return sendSmsUrl;
    }

    public void setSendSmsUrl(String sendSmsUrl) {
        this.sendSmsUrl = sendSmsUrl;
    }

    public String getCancelSmsSendUrl() {
        return cancelSmsSendUrl;
    }

    public void setCancelSmsSendUrl(String cancelSmsSendUrl) {
        this.cancelSmsSendUrl = cancelSmsSendUrl;
    }

    public String getQuerySmsListDetailUrl() {
        return querySmsListDetailUrl;
    }

    public void setQuerySmsListDetailUrl(String querySmsListDetailUrl) {
        this.querySmsListDetailUrl = querySmsListDetailUrl;
    }

    public String getQuerySmsDetailUrl() {
        return querySmsDetailUrl;
    }

    public void setQuerySmsDetailUrl(String querySmsDetailUrl) {
        this.querySmsDetailUrl = querySmsDetailUrl;
    }

    /**
     * This endpoint path goes together with pushAppId. Both must be configured for pushes to work.
     */
    public String getAppPushSendUrl() {
        return appPushSendUrl;
    }

    public void setAppPushSendUrl(String appPushSendUrl) {
        this.appPushSendUrl = appPushSendUrl;
    }

    public String getQueryAppPushUserPageUrl() {
        return queryAppPushUserPageUrl;
    }

    public void setQueryAppPushUserPageUrl(String queryAppPushUserPageUrl) {
        this.queryAppPushUserPageUrl = queryAppPushUserPageUrl;
    }

    public String getInnerSendMsgUrl() {
        return innerSendMsgUrl;
    }

    public void setInnerSendMsgUrl(String innerSendMsgUrl) {
        this.innerSendMsgUrl = innerSendMsgUrl;
    }

    public String getBatchSendInnerMsgUrl() {
        return batchSendInnerMsgUrl;
    }

    public void setBatchSendInnerMsgUrl(String batchSendInnerMsgUrl) {
        this.batchSendInnerMsgUrl = batchSendInnerMsgUrl;
    }

    public String getInnerMsgTemplatePageUrl() {
        return innerMsgTemplatePageUrl;
    }

    public void setInnerMsgTemplatePageUrl(String innerMsgTemplatePageUrl) {
        this.innerMsgTemplatePageUrl = innerMsgTemplatePageUrl;
    }

    public String getInnerMsgTemplateDetailUrl() {
        return innerMsgTemplateDetailUrl;
    }

    public void setInnerMsgTemplateDetailUrl(String innerMsgTemplateDetailUrl) {
        this.innerMsgTemplateDetailUrl = innerMsgTemplateDetailUrl;
    }

    public String getInnerMsgTemplateEditUrl() {
        return innerMsgTemplateEditUrl;
    }

    public void setInnerMsgTemplateEditUrl(String innerMsgTemplateEditUrl) {
        this.innerMsgTemplateEditUrl = innerMsgTemplateEditUrl;
    }

    /**
     * This is the last of the endpoint paths. A new endpoint needs a field, a getter, a setter and
     * an entry in toString.
     */
    public String getInnerMsgTemplateRemoveUrl() {
        return innerMsgTemplateRemoveUrl;
    }

    public void setInnerMsgTemplateRemoveUrl(String innerMsgTemplateRemoveUrl) {
        this.innerMsgTemplateRemoveUrl = innerMsgTemplateRemoveUrl;
    }

    /**
     * Leaves appSecret out, so logging the settings does not log the key.
     */
    @Override
    public String toString() {
        // Prints every field except appSecret, in declaration order. A new field only appears here
        // if it is added by hand, and a new secret must be left out the same way.
        return "MessageCenterUrlProperties{" +
                "baseUrl='" + baseUrl + '\'' +
                ", appId='" + appId + '\'' +
                ", pushAppId='" + pushAppId + '\'' +
                ", sendSmsUserId='" + sendSmsUserId + '\'' +
                ", sendRuleUrl='" + sendRuleUrl + '\'' +
                ", sendSmsUrl='" + sendSmsUrl + '\'' +
                ", cancelSmsSendUrl='" + cancelSmsSendUrl + '\'' +
                ", querySmsListDetailUrl='" + querySmsListDetailUrl + '\'' +
                ", querySmsDetailUrl='" + querySmsDetailUrl + '\'' +
                ", appPushSendUrl='" + appPushSendUrl + '\'' +
                ", queryAppPushUserPageUrl='" + queryAppPushUserPageUrl + '\'' +
                ", innerSendMsgUrl='" + innerSendMsgUrl + '\'' +
                ", batchSendInnerMsgUrl='" + batchSendInnerMsgUrl + '\'' +
                ", innerMsgTemplatePageUrl='" + innerMsgTemplatePageUrl + '\'' +
                ", innerMsgTemplateDetailUrl='" + innerMsgTemplateDetailUrl + '\'' +
                ", innerMsgTemplateEditUrl='" + innerMsgTemplateEditUrl + '\'' +
                ", innerMsgTemplateRemoveUrl='" + innerMsgTemplateRemoveUrl + '\'' +
                '}';
    }
}
