/*
 * Serializable parameter object for receivables: order id, receivable type, old and current
 * status, amounts, remark, source, operating unit, orderBy string and invoice apply number.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class RecvAbleInfoVO implements Serializable {

    private static final long serialVersionUID = 919644089662368136L;

    private Long orderId;

    private String recvType;

    private BigDecimal needAgainstAmtMoreThan;

    private String recvStatusOld;

    private BigDecimal writeoffAmt;

    private String recvStatus;

    private String recvRemark;

    private String source;

    private Long operUnitNo;

    private String orderBy;

    private String invoiceApyNo;
}
