/*
 * Extends the stored sale item application with working values: applied amount and quantity
 * totals, an old status string, and lists of application numbers and invoices, with Lombok
 * generating their accessors.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleItemApplyInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SaleItemApplyInfoVO extends SaleItemApplyInfo implements Serializable {
    private static final long serialVersionUID = -184847473738L;


    private List<String> applyNoList;
    /**
     * 已申请金额
     */
    private BigDecimal amountApplied;
    /**
     * 已申请数量
     */
    private BigDecimal quantityApplied;

    private String oldStatus;

    private List<String> invoiceList;
}
