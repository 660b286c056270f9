/*
 * One payable adjustment record, sent in lists by PayableAdjustSubmitReqBo.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayableAdjustLogBo implements Serializable {

    private static final long serialVersionUID = -438979157991716416L;

    private String adjustTypeStr;

    private Long adjustId;

    /**
     * adjustedAmt and adjustAmt are separate values; this class computes neither from the other.
     */
    private BigDecimal adjustedAmt;

    /**
     * 调整金额
     */
    private BigDecimal adjustAmt;

    private String payableNo;

    private String purchaseOrderCode;

    private String outPurchaseOrderNo;

    /**
     * adjustTypeStr is not derived from adjustType here.
     */
    private String adjustType;

    private String remarks;

    private Date createTime;
}
