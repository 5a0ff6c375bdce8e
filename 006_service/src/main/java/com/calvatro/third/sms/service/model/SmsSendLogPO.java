/*
 * Carries one message center call as it is stored. It holds the raw request and response text, a
 * result description, a success flag, the template code and the company. The id stays null until
 * the insert fills it in.
 */
package com.calvatro.third.sms.service.model;

import java.io.Serializable;

/**
 * One row of sms_send_log: a call to the message center with the raw request and response, written
 * by SmsSendLogServiceImpl.
 */
public class SmsSendLogPO implements Serializable {

    /**
     * 自增主键，保存后回填
     */
    private Long id;

    /**
     * 模板code（请求的nodeCode）
     */
    private String nodeCode;

    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 请求报文（JSON）
     */
    private String req;

    /**
     * 响应报文（JSON），无响应时为 "null"
     */
    private String res;

    /**
     * 结果描述，如 http请求成功 / http请求失败
     */
    private String content;

    /**
     * 发送结果：1成功 0失败
     */
    private Integer sendResult;

    /**
     * Null before the row is saved. Read it only after the insert has returned.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    /**
     * Can hold the text null rather than a Java null when no answer came. A plain null check
     * therefore does not detect a missing response.
     */
    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * An Integer, so an unset flag is null, which is different from 0 for a failed send.
     */
    public Integer getSendResult() {
        return sendResult;
    }

    public void setSendResult(Integer sendResult) {
        this.sendResult = sendResult;
    }

    @Override
    public String toString() {
        // Includes the full req and res bodies, so the printed text can be very long.
        return "SmsSendLogPO{" +
                "id=" + id +
                ", nodeCode='" + nodeCode + '\'' +
                ", companyId=" + companyId +
                ", req='" + req + '\'' +
                ", res='" + res + '\'' +
                ", content='" + content + '\'' +
                ", sendResult=" + sendResult +
                '}';
    }
}
