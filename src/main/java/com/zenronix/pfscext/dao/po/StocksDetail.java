/*
 * Serializable @Data row for one stock entry of an item from a supplier: the entry number and
 * date, seq, quantity, remainQuality and untaxed amount.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class StocksDetail implements Serializable {

    private static final long serialVersionUID = 802711169516002553L;

    private Long seq;

    private BigDecimal untaxAmt;

    private String entryNo;

    private Date entryDate;

    private BigDecimal quantity;

    private BigDecimal remainQuality;

    private Long supplierNo;

    private Long itemNo;
}
