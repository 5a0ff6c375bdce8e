package com.calvatro.third.auth.service.auth.api.contants;

/**
 * The app codes of the partner systems; a code is the thirdCode of its token row.
 */
public enum AppCodeEnum {
    /** 智药云 */
    ZHI_YAO_YUN_APP_CODE("zhiyaoyun"),
    /** 九州医鼎 */
    JIU_ZHOU_YI_YI_DING_APP_CODE("jiuzhou"),
    /** 门店通 */
    MEN_DIAN_TONG_APP_CODE("mendiantong"),
    /** 连锁erp */
    LIAN_SUO_ERP_APP_CODE("liansuo"),
    /** 多点健康微信H5（微信公众号） */
    DUO_DIAN_WX_H5("duodian_wx_h5"),
    ;

    private final String code;

    AppCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
