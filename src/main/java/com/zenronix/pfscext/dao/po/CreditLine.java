/*
 * Serializable credit-line record and change entry. It holds the credit line, payment-config
 * detail, supplier and account ids, an order code or a list of codes, the change amount and type,
 * business model, payment-application code, remark and update time, plus three summed amounts.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class CreditLine implements Serializable {

    private static final long serialVersionUID = 291233971805547205L;

    /**
     * Kept independent of orderCode; filling one does not fill the other.
     */
    private List<String> orderCodeList;

    private Long creditLineId;

    private Long payConfigDetailId;

    private Long supplierNo;

    private Long accountId;

    private BigDecimal changeInfo;

    private String orderCode;

    private String changeType;

    private Integer busiModel;

    private String payApplyCode;

    private String remark;

    private Date updateTime;

    // per-supplier sums of getSupplierSum: 撮合 (BUSI_MODEL 1), 贸易 (BUSI_MODEL 0) and all
    private BigDecimal matchingAmount;

    private BigDecimal tradeAmount;

    private BigDecimal totalAmount;
}
