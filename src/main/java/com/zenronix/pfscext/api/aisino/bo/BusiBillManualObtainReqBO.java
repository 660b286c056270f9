/*
 * Serializable request that carries one application serial number. Lombok @Data generates its
 * accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.aisino.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiBillManualObtainReqBO implements Serializable {
    private static final long serialVersionUID = 8140425183807856808L;

    /**
     * 申请流水号
     */
    private String applyNo;
}
