/*
 * Result of sending one app push. data reports whether the send succeeded and, on failure, an
 * error code and reason. It also carries the push list id and the platform's message id and send
 * number. The base response fields come from MessageCenterBaseResponse.
 */
package com.calvatro.third.sms.service.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class SendAppPushResponse extends MessageCenterBaseResponse {

    private SendAppPushRespVO data;

    public SendAppPushRespVO getData() {
        return data;
    }

    public void setData(SendAppPushRespVO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString()+"SendAppPushResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Not Serializable. Accessor and field names match, except for the success flag.
     */
    public static class SendAppPushRespVO{

        /**
         * This field and the reason below describe a failed send; nothing here requires them to be
         * empty on success.
         */
        @ApiModelProperty(value = "发送失败的错误代码")
        private Integer errorCode;

        @ApiModelProperty(value = "发送失败原因")
        private String errorReason;

        /**
         * Same name and type as pushListId in PushResultVO of the push page query.
         */
        @ApiModelProperty(value = "极光推送id")
        private Long pushListId;

        @ApiModelProperty(value = "是否发送成功")
        @JsonProperty(value = "isSuccess")
        private Boolean success;

        @ApiModelProperty(value = "平台返回消息ID")
        private String returnMsgId;

        @ApiModelProperty(value = "平台返回流水号")
        private String returnSendNo;

        public Integer getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }

        public Long getPushListId() {
            return pushListId;
        }

        public void setPushListId(Long pushListId) {
            this.pushListId = pushListId;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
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

        @Override
        public String toString() {
            // Prints all six fields, quoting only the strings.
            return "SendAppPushRespVO{" +
                    "errorCode=" + errorCode +
                    ", errorReason='" + errorReason + '\'' +
                    ", pushListId=" + pushListId +
                    ", success=" + success +
                    ", returnMsgId='" + returnMsgId + '\'' +
                    ", returnSendNo='" + returnSendNo + '\'' +
                    '}';
        }
    }
}
