/*
 * Flat serializable row for one service-fee payment order, holding raw codes beside ready-made
 * descriptions, plus amounts, times and the people involved.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 交易服务费付款单
 */
@Data
public class PayTradeServiceFeeRspBO implements Serializable {

    private static final long serialVersionUID = 749140776017391835L;

    private Long operUnitNo;

    private String approvalStatusDesc;

    private String companyTypeDesc;

    private String mailStatusDesc;

    private String operUnitName;

    private String operatorName;

    private String orderStatusDesc;

    private String payFeeTypeDesc;

    /**
     * payPassDesc and payPass are set separately; nothing here derives one from the other, and the
     * same holds for each code and Desc pair.
     */
    private String payPassDesc;

    private String paymentStatusDesc;

    private String planUserName;

    private String supplierName;

    private String openBank;

    private String subAcctNo;

    private String inquiryNo;

    private String payOrderNo;

    private Date orderTime;

    /**
     * BigDecimal amounts compare by scale in the generated equals, so 10.0 against 10.00 makes two
     * otherwise equal rows unequal.
     */
    private BigDecimal orderTotalMoney;

    private BigDecimal payMoney;

    private String payOrderName;

    private String payPass;

    private Date payStartTime;

    private Date payFinshTime;

    private String paymentStatus;

    private Integer companyType;

    private Long supplierId;

    private String orderStatus;

    private String applyNo;

    private String mailStatus;

    private String mailDetails;

    private String payMethod;

    private String payFeeType;

    private String payFlag;

    private String materialsClass;

    private String mark;

    private Long docNum;

    private Long operator;

    /**
     * taxAmt plus untaxAmt is not tied to payMoney or orderTotalMoney by this class.
     */
    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    /**
     * A separate string from paymentStatus; setting one never changes the other.
     */
    private String paymentStatusOld;

    /**
     * approvalStatus has no description. Like the other status fields it is a free string, and
     */
    private String approvalStatus;

    private String changeReason;

    private String changeDesc;

    private Long planUserId;
}
