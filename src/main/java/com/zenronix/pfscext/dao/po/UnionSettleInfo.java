/*
 * Serializable @Data settlement record. It holds the merchant id and date, order id, amount and
 * amtType, the pay, settle and transaction times, the transaction type and state, a refund number,
 * and bank, goods, product and mobile identifiers, all as strings.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 银联清算信息
 */
@Data
public class UnionSettleInfo implements Serializable {

    private static final long serialVersionUID = -5102675354080950917L;

    private BigDecimal amount;

    private Date merDate;

    private String merId;

    private String orderId;

    private Date payDate;

    private Date settleDate;

    private String transState;

    private Date transTime;

    private String amtType;

    private String bankCheck;

    private String bankType;

    private String goodsId;

    private String mobileId;

    private String productId;

    private String refundNo;

    private String transType;
}
