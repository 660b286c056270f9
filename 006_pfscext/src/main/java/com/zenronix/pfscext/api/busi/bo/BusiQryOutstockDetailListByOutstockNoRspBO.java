/*
 * Returns one outstock document found by its number: header fields and amounts, with its detail
 * rows paged as QryOutstockDetailByNoVO through the inherited base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.QryOutstockDetailByNoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok adds the accessors; outStore starts as a fixed warehouse name, the other fields stay null
 * until set, and the date is kept both as a Date and as text.
 */
@Data
public class BusiQryOutstockDetailListByOutstockNoRspBO extends PfscExtRspPageBaseBO<QryOutstockDetailByNoVO>{

    /**
     * 出库单号
     */
    private String outstockNo;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 采购单位
     */
    private Long purchaseNo;
    /**
     * 供应商
     */
    private String purchaseName;
    /**
     * 出库日期
     */
    private Date outstockDate;
    /**
     * 出库日期
     */
    private String outstockDateStr;
    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;
    /**
     * 税额
     */
    private BigDecimal taxAmt;
    /**
     * 含税金额
     */
    private BigDecimal amount;
    /**
     * 来源
     */
    private String sourcStr;
    /**
     * 来源
     */
    private String source;
    /**
     * 出库仓库
     */
    private String outStore = "供应链仓库";
    /**
     * 合同号
     */
    private String contractCode;
}
