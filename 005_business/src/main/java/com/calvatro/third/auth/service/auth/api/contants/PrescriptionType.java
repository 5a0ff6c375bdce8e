package com.calvatro.third.auth.service.auth.api.contants;

/**
 * Where a prescription is filled, sent as inHospital of the ZhiYaoYun store match.
 */
public enum PrescriptionType {
    /** 院内处方 */
    IN_HOSPITAL(1),
    ;

    private final Integer value;

    PrescriptionType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
