/*
 * Serializable Lombok data holder for one receipt-change revert: the inspection record and
 * purchase order it concerns, the original and current purchase and sale amounts, the change date
 * and a list of item records.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import lombok.Data;

@Data
public class ChangeOfReceiptRevertBO implements Serializable {
    private static final long serialVersionUID = -2972417737404669334L;
    private Long inspectionId;//发运单验收记录Id
    private String orderCode;//采购订单号
    private Long orderId;//采购订单Id
    private BigDecimal purchearOriginalOrderAmt;//采购原订单金额
    private BigDecimal purchearNowOrderAmt;//采购现订单金额
    private BigDecimal saleOriginalOrderAmt;//销售原订单金额
    private BigDecimal saleNowOrderAmt;//销售现订单金额
    /**
     * Uses java.sql.Date rather than java.util.Date, so the value corresponds to a JDBC DATE type.
     */
    private Date changeDate;//修改时间
    private String remark;//备注
    private List<ChangOfReceiptItemBO> changOfReceiptItemBOS;
    private String busiModel;//供应商类型
    private String payType;//付款模式
    private String sendGoodsNo;//发货入库编号
    private String payStatus;//付款状态
}
