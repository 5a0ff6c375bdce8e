/*
 * Carries the one prescription id of the request. Once a validator runs on it, @NotBlank rejects
 * null, empty and whitespace-only ids. toString prints the id as prescriptionId=....
 */
package com.calvatro.third.auth.service.auth.api.request.duodian;

import javax.validation.constraints.NotBlank;

/**
 * DuoDian app: the stores that can fill a prescription.
 */
public class QueryMatchStorePageRequest {
    /** 处方编号（多点健康的prescriptionOnlineCode） */
    @NotBlank(message = "prescriptionId不能为空")
    private String prescriptionId;

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    @Override
    public String toString() {
        return "QueryMatchStorePageRequest{"
                + "prescriptionId=" + prescriptionId
                + '}';
    }
}
