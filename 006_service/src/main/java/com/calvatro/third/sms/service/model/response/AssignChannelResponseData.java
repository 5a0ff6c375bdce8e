/*
 * Payload of channel-assignment rules as a list of AssignChannelRespVO records. Each record ties
 * an app id and a template code to a named rule. The rule has a sort value, a deleted marker, and
 * one flag for each of in-site, push and SMS. Those flags line up with the three channels a
 * SendAssignChannelRequest can select. The class also extends MessageCenterBaseResponse, so it
 * inherits the base fields as well.
 */
package com.calvatro.third.sms.service.model.response;

import java.util.List;

public class AssignChannelResponseData extends MessageCenterBaseResponse {
    /**
     * Stays null unless set, and nothing here substitutes an empty list.
     */
    private List<AssignChannelRespVO> list;

    public List<AssignChannelRespVO> getList() {
        return list;
    }

    public void setList(List<AssignChannelRespVO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AssignChannelResponseData{" +
                "list=" + list +
                '}';
    }

    /**
     * One assignment rule, holding only data with no logic.
     */
    public static class AssignChannelRespVO{
        private String id;

        private Long appId;

        private String templateCode;

        private String ruleName;

        /**
         * These three flags are boxed Booleans, so null stays distinct from false. Unboxing a null
         * flag into a primitive boolean throws NullPointerException.
         */
        private Boolean enableInner;

        private Boolean enablePush;

        private Boolean enableSms;

        private Integer ruleSort;

        /**
         * This is an Integer rather than a Boolean, and its codes are not defined here.
         */
        private Integer isDeleted;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Long getAppId() {
            return appId;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }

        public String getTemplateCode() {
            return templateCode;
        }

        public void setTemplateCode(String templateCode) {
            this.templateCode = templateCode;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public Boolean getEnableInner() {
            return enableInner;
        }

        public void setEnableInner(Boolean enableInner) {
            this.enableInner = enableInner;
        }

        public Boolean getEnablePush() {
            return enablePush;
        }

        public void setEnablePush(Boolean enablePush) {
            this.enablePush = enablePush;
        }

        public Boolean getEnableSms() {
            return enableSms;
        }

        public void setEnableSms(Boolean enableSms) {
            this.enableSms = enableSms;
        }

        public Integer getRuleSort() {
            return ruleSort;
        }

        public void setRuleSort(Integer ruleSort) {
            this.ruleSort = ruleSort;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        @Override
        public String toString() {
            // String fields print inside single quotes and the others print bare, so a null id
            // shows as 'null'.
            return "AssignChannelRespVO{" +
                    "id='" + id + '\'' +
                    ", appId=" + appId +
                    ", templateCode='" + templateCode + '\'' +
                    ", ruleName='" + ruleName + '\'' +
                    ", enableInner=" + enableInner +
                    ", enablePush=" + enablePush +
                    ", enableSms=" + enableSms +
                    ", ruleSort=" + ruleSort +
                    ", isDeleted=" + isDeleted +
                    '}';
        }
    }
}
