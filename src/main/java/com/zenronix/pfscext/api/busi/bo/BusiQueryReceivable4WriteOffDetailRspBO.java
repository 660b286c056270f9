/*
 * Serializable row holding order, purchase, project, operating unit and supplier fields. It also
 * has status codes with their descriptions, four BigDecimal amounts and four dates. It has no base
 * type, so equality covers only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class BusiQueryReceivable4WriteOffDetailRspBO implements Serializable {

    private static final long serialVersionUID = 177386854697234120L;

    private String orderId;

    private BigDecimal toWriteoffAmt;

    private String sourceDescr;

    private String purchaseName;

    private String operUnitName;

    private String supplierName;

    /**
     * purchaseNo and purchaseProjectId are Strings here, while BusiQueryOutstockDetaiRspBO holds
     * them as Long, so moving values between the two needs parsing.
     */
    private String purchaseNo;

    private String purchaseProjectId;

    private String recvStatusDescr;

    private String purchaseProjectName;

    private String recvableNo;

    private String recvType;

    private String recvStatus;

    private String saleOrderCode;

    private String source;

    /**
     * These amounts are BigDecimal; the generated equals compares scale as well as value.
     */
    private BigDecimal recvableAmt;

    private BigDecimal writeoffAmt;

    private BigDecimal needAgainstAmt;

    private String invoiceApyNo;

    private Long operUnitNo;

    private Long supplierNo;

    private Date recvDate;

    private Date createDate;

    private String recvRemark;

    private Date orderDate;
}
