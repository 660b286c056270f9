/*
 * Serializable @Data row that ties a sale item, identified by inspectionId, itemNo and seq, to an
 * invoice application applyNo. It carries the applied quantity, amount, untaxed and tax amounts,
 * and a status.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 销售明细开票申请信息
 */
@Data
public class SaleItemApplyInfo implements Serializable {

    private static final long serialVersionUID = 1797220121918438291L;

    private BigDecimal amount;

    private String applyNo;

    private BigDecimal quantity;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private String status;

    private Long inspectionId;

    private Long seq;

    private Long itemNo;
}
