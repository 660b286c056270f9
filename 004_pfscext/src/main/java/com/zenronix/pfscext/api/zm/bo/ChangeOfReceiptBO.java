/*
 * Holds one invoice's amount change for reconciliation. It carries the order code, the
 * purchase-order and sales-order amounts before and after the change, the change date as a
 * day-only java.sql.Date, a remark, and the item lines as ChangOfReceiptItemBO objects. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

/**
 * @Description: 发票金额变更信息对账
 **/
@Data
public class ChangeOfReceiptBO implements Serializable {
    /**
     * Fixed explicitly so serialized instances stay readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -2972417737404669334L;
    /**
     * 发票流水号
     */
    private String inspectionId;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 变更前采购单金额
     */
    private BigDecimal purchearOriginalOrderAmt;
    /**
     * 变更后采购单金额
     */
    private BigDecimal purchearNowOrderAmt;
    /**
     * 变更前销售单金额
     */
    private BigDecimal saleOriginalOrderAmt;
    /**
     * 变更后销售单金额
     */
    private BigDecimal saleNowOrderAmt;

    /**
     * 变更日期
     */
    private Date changeDate;

    /**
     * 变更对账备注
     */
    private String remark;
    /**
     * 发票变更商品明细
     */
    private List<ChangOfReceiptItemBO> changOfReceiptItemBOS;
}
