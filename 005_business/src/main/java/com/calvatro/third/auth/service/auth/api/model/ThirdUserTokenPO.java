/*
 * Plain serializable record of one third-party application credential: its app key and secret, the
 * current token with its last refresh and expiry times, audit columns for who created and last
 * updated it, a company id, availability and deletion flags, and the third-party system code. It
 * holds no logic, and every field has a plain getter and setter, so all fields are mutable. The
 * mapper's save method takes this type, and its select methods return it.
 */
package com.calvatro.third.auth.service.auth.api.model;

import java.io.Serializable;
import java.util.Date;

public class ThirdUserTokenPO implements Serializable {

    /**
     * Wrapper types are used for every field, so an unset column stays null rather than defaulting
     * to 0.
     */
    private Long id;
    /**
     * AppKey
     */
    private String appKey;
    /**
     * AppSecret
     */
    private String appSecret;
    /**
     * 秘钥
     */
    private String token;
    /**
     * 上次刷新时间
     */
    private Date lastRefreshTime;
    /**
     * Token过期时间
     */
    private Date tokenExpiredTime;
    /**
     * The userid and username pairs record who created and who last updated the row; the mapper's
     * updateAppToken takes the update pair as separate arguments instead of reading them from this
     * object.
     */
    private Long createUserid;
    private String createUsername;
    /**
     * Each ...Time field and its ...TimeDb partner are separate Dates set independently, and
     * nothing in this class keeps them in step.
     */
    private Date createTime;
    private Date createTimeDb;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    private Date updateTimeDb;
    /**
     * The company id is held as a String, unlike the Long user ids above.
     */
    private String companyId;
    /**
     * 是否生效
     */
    private Integer isAvailable;
    /**
     * 是否删除
     */
    private Integer isDeleted;
    /**
     * 第三方系统标识
     */
    private String thirdCode;

    /**
     * Getters and setters pass the field reference through without copying. Date is mutable, so a
     * caller that changes a returned or supplied Date also changes the value this object holds.
     */
    public Long getId() {
        return id;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getToken() {
        return token;
    }

    public Date getLastRefreshTime() {
        return lastRefreshTime;
    }

    public Date getTokenExpiredTime() {
        return tokenExpiredTime;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLastRefreshTime(Date lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setTokenExpiredTime(Date tokenExpiredTime) {
        this.tokenExpiredTime = tokenExpiredTime;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * This code is the value the mapper's updateAppToken binds as thirdCode and selectByAppCode
     * binds as appCode.
     */
    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    /**
     * Fields are concatenated directly, so null values print as the word null and Dates use
     * Date.toString's default format. The output is labelled ThirdUserToken and leaves out
     * thirdCode, so log lines built from it cannot show which third-party system a row belongs to.
     */
    @Override
    public String toString() {
        // appSecret and token are masked so they never end up in logs
        return "ThirdUserToken{" +
                "id=" + id +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + "****" + '\'' +
                ", token='" + "****" + '\'' +
                ", lastRefreshTime=" + lastRefreshTime +
                ", tokenExpiredTime=" + tokenExpiredTime +
                ", createUserid=" + createUserid +
                ", createUsername='" + createUsername + '\'' +
                ", createTime=" + createTime +
                ", createTimeDb=" + createTimeDb +
                ", updateUserid=" + updateUserid +
                ", updateUsername='" + updateUsername + '\'' +
                ", updateTime=" + updateTime +
                ", updateTimeDb=" + updateTimeDb +
                ", companyId='" + companyId + '\'' +
                ", isAvailable=" + isAvailable +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
