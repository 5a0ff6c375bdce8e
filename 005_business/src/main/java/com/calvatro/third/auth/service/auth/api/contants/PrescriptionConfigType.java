package com.calvatro.third.auth.service.auth.api.contants;

/**
 * The prescription config, sent as chronicDiseaseFlag of the ZhiYaoYun store match.
 */
public enum PrescriptionConfigType {
    /** 普通处方 */
    NORMAL_CONFIG(0),
    ;

    private final Integer value;

    PrescriptionConfigType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
