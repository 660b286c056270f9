/*
 * Serializable bean for a pay order: code, type, status, document, actual and deduction amounts,
 * channel, year and month, and the id and name of each acting user.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayOrderInfoPO implements Serializable {

    private static final long serialVersionUID = 900382770970131663L;

    private String applyNo;

    private Long orderCount;

    private String payOrderStatus;

    private Long supplierId;

    private String supplierName;

    private Long payOrderId;

    private Date deductionTime;

    private Date confirmTime;

    private Date createTime;

    private String deductionUserName;

    private String payOrderCode;

    private String payOrderType;

    /**
     * Document, actual and deduction amounts are three independent BigDecimals; no relation such
     * as actual equals document minus deduction is enforced in this class.
     */
    private BigDecimal documentAmount;

    private BigDecimal actualAmount;

    private BigDecimal deductionAmount;

    private String payType;

    private Date payRegisterTime;

    private Date payStatusConfirmTime;

    private String payChannel;

    /**
     * Year and month are Strings, separate from the Date fields, so nothing here keeps them
     * consistent with createTime.
     */
    private String payOrderYear;

    private String payOrderMonth;

    private Long payRegisterUserId;

    private String payRegisterUserName;

    private Long deductionUserId;

    private Long confirmUserId;

    private String confirmUserName;

    private String payVoucherName;

    private Long payStatusConfirmUserId;

    private String payStatusConfirmUserName;
}
