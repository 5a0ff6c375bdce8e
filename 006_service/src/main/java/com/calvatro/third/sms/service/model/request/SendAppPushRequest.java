package com.calvatro.third.sms.service.model.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * 发送app push请求
 */
public class SendAppPushRequest extends SendBaseRequest {

    /**
     * Comma-separated user ids of the user service; the write service replaces them with the
     * registration ids it finds and refuses the push (PARAMS_INVALID) when it finds none.
     */
    @ApiModelProperty("接收用户id，多个用英文逗号分隔；发送前换成设备id")
    private String registerIds;

    @ApiModelProperty("消息标题")
    private String msgTitle;

    @ApiModelProperty("消息内容")
    private String msgContent;

    /**
     * Left null when the client sends none; the template code is added only to a map that exists.
     */
    @ApiModelProperty("扩展参数，发送时加入 code=nodeCode")
    private Map<String, Object> extras;

    @ApiModelProperty("极光应用id，由服务端按配置填写")
    private String pushAppId;

    @ApiModelProperty("模板编码，由服务端按nodeCode填写")
    private String templateCode;

    public String getRegisterIds() {
        return registerIds;
    }

    public void setRegisterIds(String registerIds) {
        this.registerIds = registerIds;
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

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    @Override
    public String toString() {
        return "SendAppPushRequest{" +
                "registerIds='" + registerIds + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", extras=" + extras +
                ", pushAppId='" + pushAppId + '\'' +
                ", templateCode='" + templateCode + '\'' +
                '}';
    }
}
