/*
 * Holds one payable entry (number, amount as BigDecimal, type); Lombok @Data generates its
 * accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class FscApplyPayOrderCreateBO implements Serializable {
    private static final long serialVersionUID = -7062853910227100372L;

    private String payableNo;
    private BigDecimal payAmt;
    private String payableType;

}
