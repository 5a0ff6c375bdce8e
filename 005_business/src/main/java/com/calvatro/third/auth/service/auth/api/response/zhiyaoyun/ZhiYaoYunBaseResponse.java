package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

/**
 * The envelope of ZhiYaoYun's answers: success, code (CODE_SUCCESS when it went well) and msg;
 * each answer adds its data.
 */
public class ZhiYaoYunBaseResponse {
    /** The code of a successful answer. */
    public static final Integer CODE_SUCCESS = 200;

    /** 是否成功 */
    private Boolean success;
    /** 返回码 */
    private Integer code;
    /** 返回信息 */
    private String msg;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
