/*
 * Request for creating a payable order. It adds supplier, purchaser, bank, amount and
 * purchase-reference fields to ReqInfo.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.ReqInfo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * The generated equals and hashCode compare only the fields declared in this class and ignore
 * those inherited from ReqInfo.
 */
@Data
public class FscPayableOrderCreateReqBO extends ReqInfo {

    /**
     * A fixed serial version keeps serialized instances readable across compatible changes; change
     * it only when a change breaks that compatibility.
     */
    private static final long serialVersionUID = 5133980465531308254L;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 采购操作人ID
     */
    private Long operatorId;
    /**
     * 采购申请单ID
     */
    private Long purchaseNo;
    /**
     * 采购人ID
     */
    private Long purchaserId;
    /**
     * 收款银行ID
     */
    private Long recOrgId;
    /**
     * 付款银行ID
     */
    private Long payOrgId;
    /**
     * 付款类型
     */
    private String payableType;
    /**
     * 应付金额
     */
    private BigDecimal payableAmt;
    /**
     * 保证金
     */
    private BigDecimal bondAmt;
    /**
     * 采购人电话
     */
    private String mobile;
    /**
     * 通知书编号
     */
    private List<String> notificationNos;
    /**
     * 外部平台采购单编号
     */
    private String purchaseOrderCode;
    /**
     * 外部平台采购申请单编号
     */
    private String outPurchaseOrderNo;
    /**
     * 备注
     */
    private String remarks;
}
