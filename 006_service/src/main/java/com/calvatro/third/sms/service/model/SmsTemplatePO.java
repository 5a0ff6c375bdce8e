/*
 * Holds one message-template record as a serializable bean: a nodeCode key, a numeric channel
 * type, marketing, sendability and deletion flags, title, content and variable text, the owning
 * company and two database timestamps. Each accessor reads or writes one field without validation,
 * and toString prints all twelve fields.
 */
package com.calvatro.third.sms.service.model;

import java.io.Serializable;
import java.util.Date;

public class SmsTemplatePO implements Serializable {
    /**
     * Boxed Long, so null is possible when no id has been set.
     */
    private Long id;

    /**
     * 模板code
     */
    private String nodeCode;

    /**
     * 0:短信消息 1:邮件消息 2:APP 推送消息 3:微信消息 4:PC 推送消息
     */
    private Integer type;

    /**
     * 短信属性(0:通知短信 1:营销短信)
     */
    private Integer isMarket;

    /**
     * 可否发送短信
     */
    private Integer canSend;

    /**
     * 短信标题
     */
    private String title;

    /**
     * 模板内容
     */
    private String content;

    /**
     * 模板变量
     */
    private String var;

    /**
     * 入库时间
     */
    private Date createTimeDb;

    /**
     * 更新时间
     */
    private Date updateTimeDb;

    /**
     * 公司id
     */
    private String companyId;

    /**
     * 是否是删除
     */
    private Integer isDeleted;

    public Long getId() {
        return id;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Integer rather than boolean, so null, 0 and any other value stay distinct; no mapping to
     * true or false happens here.
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The 0-to-4 numbering on the type field puts SMS at 0, unlike ChannelCodeEnum where SMS is 1,
     * so a code from one cannot be used as the other without translation. The setter accepts any
     * Integer.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsMarket() {
        return isMarket;
    }

    /**
     * Only 0 and 1 are described for this flag; any Integer, including null, is stored as given.
     */
    public void setIsMarket(Integer isMarket) {
        this.isMarket = isMarket;
    }

    public Integer getCanSend() {
        return canSend;
    }

    public void setCanSend(Integer canSend) {
        this.canSend = canSend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    /**
     * Output includes the full content and var text, so its length grows with the template.
     */
    @Override
    public String toString() {
        return "SmsTemplatePO{" +
                "id=" + id +
                ", nodeCode='" + nodeCode + '\'' +
                ", type=" + type +
                ", isMarket=" + isMarket +
                ", canSend=" + canSend +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", var='" + var + '\'' +
                ", createTimeDb=" + createTimeDb +
                ", updateTimeDb=" + updateTimeDb +
                ", companyId='" + companyId + '\'' +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
