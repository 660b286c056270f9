package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 出库单
 */
@Data
public class QryOutstockInfo {

    /**
     * 出库单编号
     */
    private String outstockNo;

    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 采购单ID
     */
    private Long purchaseNo;

    /**
     * 采购单名称
     */

    private String purchaseName;

    /**
     * 出库时间
     */
    private Date outstockDate;
    /**
     * 出库时间
     */
    private String outstockDateStr;
    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;
    /**
     * 含税金额
     */
    private BigDecimal taxAmt;
    /**
     * 价格
     */
    private BigDecimal amount;

    /**
     * 状态：0已入库，1已复核，2复核拒绝
     */
    private String status;
    /**
     * 状态 0已入库，1已复核，2复核拒绝
     */
    private String statusStr;
    /**
     * 来源 0:二级入库，1:超市直接领用，2:二赋品出库
     */
    private String sourcStr;
    /**
     * 来源：0:二级入库，1:超市直接领用，2:二赋品出库
     */

    private String source;

    /**
     * 出库仓库
     */
    private String outStore ="供应链仓库";
}
