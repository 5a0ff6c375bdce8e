/*
 * Response to a paged query of app push records. data is a MessageCenterPageResult holding
 * PushResultVO items, each describing one push. An item gives the app, channel, user and device it
 * went to, its title, content and extras, and read and success flags. It also holds an environment
 * flag, the push platform's app id, list id, message id and send number, an iOS sound path, a
 * template id and timestamps. Timestamps are held as plain strings and never parsed here, so their
 * format is whatever the sender supplies.
 */
package com.calvatro.third.sms.service.model.response;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class QueryAppPushPageResponse extends MessageCenterBaseResponse{
    /**
     * The paging fields come from MessageCenterPageResult, and this class only fixes the item
     * type.
     */
    private MessageCenterPageResult<PushResultVO> data;

    public MessageCenterPageResult<PushResultVO> getData() {
        return data;
    }

    public void setData(MessageCenterPageResult<PushResultVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The base toString is joined straight onto this class's text with no separator between
        // them.
        return super.toString()+"QueryAppPushPageResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * One push record. It implements Serializable, unlike the other nested VOs shown here.
     */
    public static class PushResultVO implements Serializable {
        @ApiModelProperty(value = "app标记")
        private String appId;

        private String channelId;

        private String clientUserId;

        private String createTime;

        /**
         * Held as a raw string, and no parsing or structure is applied here.
         */
        @ApiModelProperty(value = "扩展参数")
        private String extras;
        /**
         * Under JavaBeans naming, getRead and setRead expose this flag as a property called read,
         * and getSuccess and setSuccess expose the next flag as success. A mapper that goes by
         * accessors will use those names rather than isRead and isSuccess.
         */
        @ApiModelProperty(value = "是否已读")
        private Boolean isRead;
        @ApiModelProperty(value = "是否成功")
        private Boolean isSuccess;
        @ApiModelProperty(value = "消息内容")
        private String msgContent;

        @ApiModelProperty(value = "消息标题")
        private String msgTitle;

        /**
         * The annotation gives true as the production environment and false as the test
         * environment.
         */
        @ApiModelProperty(value = "true-生成环境,false-测试环境")
        private Boolean production;
        /**
         * The push platform's own ids: the app id is an Integer, and the next field, the list id,
         * is a Long.
         */
        @ApiModelProperty(value = "极光应用ID")
        private Integer pushAppId;
        @ApiModelProperty(value = "极光推送列表ID")
        private Long pushListId;
        /**
         * Device ids held in a single String despite the plural name; this class defines no
         * separator or format for them. The annotation text ends in newline characters, and those
         * carry into the generated docs.
         */
        @ApiModelProperty(value = "设备ID\n" +
                "\n")
        private String registerIds;

        /**
         * This field and the send number below are values returned by the push platform. They are
         * stored as strings exactly as received.
         */
        @ApiModelProperty(value = "平台返回消息ID")
        private String returnMsgId;

        @ApiModelProperty(value = "平台返回流水号")
        private String returnSendNo;

        /**
         * Per the annotation, this is the path of the sound file used on iOS.
         */
        @ApiModelProperty(value = "ios声音文件路径")
        private String sound;

        /**
         * Push templates are identified by a Long id here, whereas the in-site template detail
         * uses a String templateCode.
         */
        @ApiModelProperty(value = "模板id")
        private Long templateId;

        @ApiModelProperty(value = "修改时间")
        private String updateTime;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getClientUserId() {
            return clientUserId;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
        }

        public Boolean getRead() {
            return isRead;
        }

        public void setRead(Boolean read) {
            isRead = read;
        }

        public Boolean getSuccess() {
            return isSuccess;
        }

        public void setSuccess(Boolean success) {
            isSuccess = success;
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

        public Boolean getProduction() {
            return production;
        }

        public void setProduction(Boolean production) {
            this.production = production;
        }

        public Integer getPushAppId() {
            return pushAppId;
        }

        public void setPushAppId(Integer pushAppId) {
            this.pushAppId = pushAppId;
        }

        public Long getPushListId() {
            return pushListId;
        }

        public void setPushListId(Long pushListId) {
            this.pushListId = pushListId;
        }

        public String getRegisterIds() {
            return registerIds;
        }

        public void setRegisterIds(String registerIds) {
            this.registerIds = registerIds;
        }

        public String getReturnMsgId() {
            return returnMsgId;
        }

        public void setReturnMsgId(String returnMsgId) {
            this.returnMsgId = returnMsgId;
        }

        public String getReturnSendNo() {
            return returnSendNo;
        }

        public void setReturnSendNo(String returnSendNo) {
            this.returnSendNo = returnSendNo;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public Long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(Long templateId) {
            this.templateId = templateId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // Prints every field, including message content and all ids.
            return "PushResultVO{" +
                    "appId='" + appId + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", clientUserId='" + clientUserId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", extras='" + extras + '\'' +
                    ", isRead=" + isRead +
                    ", isSuccess=" + isSuccess +
                    ", msgContent='" + msgContent + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", production=" + production +
                    ", pushAppId=" + pushAppId +
                    ", pushListId=" + pushListId +
                    ", registerIds='" + registerIds + '\'' +
                    ", returnMsgId='" + returnMsgId + '\'' +
                    ", returnSendNo='" + returnSendNo + '\'' +
                    ", sound='" + sound + '\'' +
                    ", templateId=" + templateId +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }

}
