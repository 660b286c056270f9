/*
 * Returns one stock-entry document found by its entry number: header fields and amounts, with its
 * receipt lines paged as ReceiptInfoBO through the inherited base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The amounts start as null, while entryType and purchaseId start at -1 and entryStore at a fixed
 * warehouse name until a setter replaces them.
 */
@Data
public class BusiQryReceiptInfoListByEntryNoRspBO extends PfscExtRspPageBaseBO<ReceiptInfoBO> {

    /**
     * 入库日期
     */
    private Date entryDate;
    /**
     * 入库单号
     */
    private String entryNo;
    /**
     * 单据类型
     */
    private int entryType = -1;
    /**
     * 入库通知单号
     */
    private String notificationNo;
    /**
     * 采购单位id
     */
    private Long purchaseId = -1L;
    /**
     * 供应商名称
     */
    private String purchaseName;
    /**
     * 入库金额
     */
    private BigDecimal notTaxAmt = null;
    /**
     * 入库仓库
     */
    private String entryStore = "供应链仓库";
    /**
     * 税额
     */
    private BigDecimal tax = null;
    /**
     * 含税金额
     */
    private BigDecimal amt = null;
    /**
     * 来源
     */
    private String source;
    /**
     * 合同号
     */
    private String contractCode;
}
