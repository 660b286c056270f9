/*
 * Serializable holder of six String fields; Lombok's @Data gives accessors, and equals compares
 * all six.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 消耗汇总信息
 */
@Data
public class FscConsumptionSummaryInfoBO implements Serializable {

    private static final long serialVersionUID = -8239355720531843140L;

    private String invoiceStatus;

    /**
     * Not derived from documentNo or orgCode in this class.
     */
    private String orgCodeDocumentNo;

    private String documentNo;

    private String orgCode;

    private String billType;

    private String effectiveState;
}
