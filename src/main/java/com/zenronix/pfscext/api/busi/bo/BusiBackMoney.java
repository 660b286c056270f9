/*
 * Holds a supplier name, two amounts, and a payable status in two forms: payableStatus and
 * payableStatusStr. Neither status field is derived from the other here.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class BusiBackMoney implements Serializable {

    private static final long serialVersionUID = 764627508211417902L;

    private String payableStatusStr;

    private String payableStatus;

    private String supplierName;

    private BigDecimal paidAmt;

    private BigDecimal payableAmt;
}
