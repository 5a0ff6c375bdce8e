/*
 * Holds the result of one SMS send as plain data: the outer response adds a single MsgSmsVO batch
 * summary in data to whatever MessageCenterBaseResponse carries, and that batch holds a list of
 * MsgSmsDetailVO entries, one per detail record. No value is computed here. Every field is stored
 * by its setter and returned unchanged by its getter, so counts, status codes and their text
 * labels are only as consistent as the code that fills them. The toString methods nest, so logging
 * the outer object prints the base text and then the batch fields, but not the detail list.
 */
package com.calvatro.third.sms.service.model.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Adds only the data payload to the base response; data may be null, and toString then prints
 * "data=null".
 */
public class SendSmsResponse extends MessageCenterBaseResponse {

    @ApiModelProperty(value = "返回的数据")
    private MsgSmsVO data;

    public MsgSmsVO getData() {
        return data;
    }

    public void setData(MsgSmsVO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Joins the base text and this text with no separator, giving output like "<base
        // text>SendSmsResponse{data=...}", where the data part comes from MsgSmsVO.toString.
        return super.toString() + "SendSmsResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Batch-level summary of one send request; the annotated counters are products of singleCount,
     * for example singleCount 2 with 5 detail records, of which 4 succeeded, gives totalCount 10
     * and costCount 8.
     */
    public static class MsgSmsVO{

        @ApiModelProperty(value = "appId")
        private Long appId;
        @ApiModelProperty(value = "消耗/花费短信条数=单条计数*明细成功数")
        private Integer costCount;
        @ApiModelProperty(value = "创建时间")
        private String createTime;
        @ApiModelProperty(value = "是否营销(0:否 1:是)")
        private Boolean isMarket;
        /**
         * Unlike its neighbours it has no description annotation, and nothing here sets it from
         * detailList.size(), so it can differ from the list length.
         */
        private Integer itemCount;
        @ApiModelProperty(value = "成功的条数")
        private Integer itemSucc;
        @ApiModelProperty(value = "请求耗时，毫秒")
        private Long milliSeconds;
        @ApiModelProperty(value = "短信字符数")
        private Integer msgChars;
        @ApiModelProperty(value = "消息内容")
        private String msgContent;
        @ApiModelProperty(value = "短信标题")
        private String msgTitle;
        @ApiModelProperty(value = "短信平台标识")
        private String platform;
        /**
         * These batch codes (0 waiting, 1 sent, 2 processing, 3 cancelled) do not match the detail
         * codes in MsgSmsDetailVO, where 0 means failed and 3 means success, so one status check
         * cannot serve both levels.
         */
        @ApiModelProperty(value = "发送状态,0待发送，1已发送，2处理中，3已取消")
        private Integer sendStatus;
        /**
         * Stored separately from sendStatus; setting one never updates the other.
         */
        private String sendStatusStr;
        @ApiModelProperty(value = "发送时间")
        private String sendTime;
        /**
         * With 1 (scheduled), sendTime holds the planned time as a plain string; no format is
         * checked here.
         */
        @ApiModelProperty(value = "发送方式：0立即发送，1定时发送")
        private Integer sendWay;
        /**
         * By the annotation's rule, a 70-character message counts as 1 and a 134-character message
         * counts as 2, since above 70 each 67 characters count as one.
         */
        @ApiModelProperty(value = "单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
        private Integer singleCount;
        @ApiModelProperty(value = "批次ID")
        private Long smsListId;
        @ApiModelProperty(value = "模版参数")
        private String templateArgs;
        /**
         * Because the type is Long, null (not set) is distinct from 0, which the annotation
         * reserves for "no template needed".
         */
        @ApiModelProperty(value = "消息模板ID(0 表示无需模板)")
        private Long templateId;
        /**
         * Long here, while costCount is Integer, so the two counters do not share a type even
         * though both are singleCount times a detail count.
         */
        @ApiModelProperty(value = "合计条数=单条计数*明细总数")
        private Long totalCount;
        @ApiModelProperty(value = "用户ID")
        private String userId;
        private String username;

        /**
         * setDetailList stores the caller's list reference and getDetailList returns that same
         * reference, so a change made through either is seen by both; null is accepted.
         */
        private List<MsgSmsDetailVO> detailList;

        public List<MsgSmsDetailVO> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<MsgSmsDetailVO> detailList) {
            this.detailList = detailList;
        }

        public Long getAppId() {
            return appId;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }

        public Integer getCostCount() {
            return costCount;
        }

        public void setCostCount(Integer costCount) {
            this.costCount = costCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Bean-property tools derive the property name "market" from getMarket and setMarket, not
         * "isMarket", so any mapping keyed on the field name must use "market".
         */
        public Boolean getMarket() {
            return isMarket;
        }

        public void setMarket(Boolean market) {
            isMarket = market;
        }

        public Integer getItemCount() {
            return itemCount;
        }

        public void setItemCount(Integer itemCount) {
            this.itemCount = itemCount;
        }

        public Integer getItemSucc() {
            return itemSucc;
        }

        public void setItemSucc(Integer itemSucc) {
            this.itemSucc = itemSucc;
        }

        public Long getMilliSeconds() {
            return milliSeconds;
        }

        public void setMilliSeconds(Long milliSeconds) {
            this.milliSeconds = milliSeconds;
        }

        public Integer getMsgChars() {
            return msgChars;
        }

        public void setMsgChars(Integer msgChars) {
            this.msgChars = msgChars;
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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public Integer getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(Integer sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getSendStatusStr() {
            return sendStatusStr;
        }

        public void setSendStatusStr(String sendStatusStr) {
            this.sendStatusStr = sendStatusStr;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public Integer getSendWay() {
            return sendWay;
        }

        public void setSendWay(Integer sendWay) {
            this.sendWay = sendWay;
        }

        public Integer getSingleCount() {
            return singleCount;
        }

        public void setSingleCount(Integer singleCount) {
            this.singleCount = singleCount;
        }

        public Long getSmsListId() {
            return smsListId;
        }

        public void setSmsListId(Long smsListId) {
            this.smsListId = smsListId;
        }

        public String getTemplateArgs() {
            return templateArgs;
        }

        public void setTemplateArgs(String templateArgs) {
            this.templateArgs = templateArgs;
        }

        public Long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(Long templateId) {
            this.templateId = templateId;
        }

        public Long getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Long totalCount) {
            this.totalCount = totalCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // The text is labelled "SendSmsResponse" and leaves out detailList, so log lines from
            // this method show only the batch fields.
            return "SendSmsResponse{" +
                    "appId=" + appId +
                    ", costCount=" + costCount +
                    ", createTime='" + createTime + '\'' +
                    ", isMarket=" + isMarket +
                    ", itemCount=" + itemCount +
                    ", itemSucc=" + itemSucc +
                    ", milliSeconds=" + milliSeconds +
                    ", msgChars=" + msgChars +
                    ", msgContent='" + msgContent + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", platform='" + platform + '\'' +
                    ", sendStatus=" + sendStatus +
                    ", sendStatusStr='" + sendStatusStr + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    ", sendWay=" + sendWay +
                    ", singleCount=" + singleCount +
                    ", smsListId=" + smsListId +
                    ", templateArgs='" + templateArgs + '\'' +
                    ", templateId=" + templateId +
                    ", totalCount=" + totalCount +
                    ", userId='" + userId + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }

    /**
     * One recipient's record within a batch, linked back to its batch by smsListId and identified
     * by smsDetailId.
     */
    public static class MsgSmsDetailVO {
        @ApiModelProperty(value = "创建时间")
        private String createTime;
        @ApiModelProperty(value = "发送失败的错误代码")
        private String errorCode;
        @ApiModelProperty(value = "失败原因")
        private String errorReason;
        @ApiModelProperty(value = "手机号")
        private String mobile;
        @ApiModelProperty(value = "短信内容")
        private String msgContent;
        @ApiModelProperty(value = "短信标题")
        private String msgTitle;
        @ApiModelProperty(value = "短信平台标识")
        private String platform;
        /**
         * A single combined string; it is not built here from platform and mobile, so it can
         * disagree with them.
         */
        @ApiModelProperty(value = "平台ID+手机号")
        private String platformIdMobile;
        /**
         * 0 means no report has been found yet, so a record with 0 has not yet been shown to have
         * failed; only 2, 3 and -1 mark failures.
         */
        @ApiModelProperty(value = "报告状态：0默认值，未查询到报告结果；1成功送达；2不可送达(关机停机等)；3拒绝接受；-1其他失败原因；")
        private Integer reportStatus;
        @ApiModelProperty(value = "报告状态描述")
        private String reportStatusStr;
        @ApiModelProperty(value = "报告时间")
        private String reportTime;
        /**
         * Send codes here run in a different order from the batch codes: 0 failed, 1 no response,
         * 2 waiting, 3 success.
         */
        @ApiModelProperty(value = "发送状态：0发送失败，1未回应，2待发送，3发送成功")
        private Integer sendStatus;
        @ApiModelProperty(value = "发送状态描述")
        private String sendStatusStr;
        @ApiModelProperty(value = "单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
        private Integer singleCount;
        @ApiModelProperty(value = "明细ID")
        private Long smsDetailId;
        @ApiModelProperty(value = "批次ID")
        private Long smsListId;
        @ApiModelProperty(value = "短信模板id")
        private Long templateId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPlatformIdMobile() {
            return platformIdMobile;
        }

        public void setPlatformIdMobile(String platformIdMobile) {
            this.platformIdMobile = platformIdMobile;
        }

        public Integer getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(Integer reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReportStatusStr() {
            return reportStatusStr;
        }

        public void setReportStatusStr(String reportStatusStr) {
            this.reportStatusStr = reportStatusStr;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public Integer getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(Integer sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getSendStatusStr() {
            return sendStatusStr;
        }

        public void setSendStatusStr(String sendStatusStr) {
            this.sendStatusStr = sendStatusStr;
        }

        public Integer getSingleCount() {
            return singleCount;
        }

        public void setSingleCount(Integer singleCount) {
            this.singleCount = singleCount;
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

        public Long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(Long templateId) {
            this.templateId = templateId;
        }

        @Override
        public String toString() {
            // Prints mobile, msgContent and the error fields in full, so anything that logs this
            // object records the phone number and message text.
            return "MsgSmsDetailVO{" +
                    "createTime='" + createTime + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorReason='" + errorReason + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", msgContent='" + msgContent + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", platform='" + platform + '\'' +
                    ", platformIdMobile='" + platformIdMobile + '\'' +
                    ", reportStatus=" + reportStatus +
                    ", reportStatusStr='" + reportStatusStr + '\'' +
                    ", reportTime='" + reportTime + '\'' +
                    ", sendStatus=" + sendStatus +
                    ", sendStatusStr='" + sendStatusStr + '\'' +
                    ", singleCount=" + singleCount +
                    ", smsDetailId=" + smsDetailId +
                    ", smsListId=" + smsListId +
                    ", templateId=" + templateId +
                    '}';
        }
    }
    
}
