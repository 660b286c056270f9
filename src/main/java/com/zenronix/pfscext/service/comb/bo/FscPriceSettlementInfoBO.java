/*
 * Serializable holder with the same six String fields as FscConsumptionSummaryInfoBO, but as a
 * separate type, so instances of the two never compare equal.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 价格结算信息
 */
@Data
public class FscPriceSettlementInfoBO implements Serializable {

    private static final long serialVersionUID = -8666981715285233806L;

    private String documentNo;

    private String orgCode;

    private String invoiceStatus;

    private String orgCodeDocumentNo;

    private String billType;

    private String effectiveState;
}
