/*
 * Extends the purchase order record with a list of inspection ids, a result marker, a contract
 * name, a sort string and start/end date pairs for receipt, order, hang, reconciliation and apply
 * dates. Lombok generates the accessors, and because callSuper is true, the generated equals and
 * hashCode also compare the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 关联采购单信息扩展PO
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPurchaseOrderInfoExtendPO extends PayPurchaseOrderInfo {

    /**
     * If instances are serialized, this fixed id lets data written earlier still read back after
     * later field changes, as long as the value stays the same.
     */
    private static final long serialVersionUID = -6619928201235180467L;

    /**
     * 查询结果标识
     */
    private String queryResultIdentification;
    /**
     * 验收单id
     */
    private List<Long> inspectionIdList;
    /**
     * 收票日期开始
     */
    private Date recvDateStart;
    /**
     * 收票日期结束
     */
    private Date recvDateEnd;
    /**
     * 下单日期开始
     */
    private Date orderDateStart;
    /**
     * 下单日期结束
     */
    private Date orderDateEnd;
    /**
     * 挂账日期开始
     */
    private Date hangDateStart;
    /**
     * 挂账日期结束
     */
    private Date hangDateEnd;
    /**
     * 对账时间
     */
    private Date reconciliationDate;
    /**
     * 对账开始日期
     */
    private Date reconciliationDateStart;
    /**
     * 对账结束日期
     */
    private Date reconciliationDateEnd;
    /**
     * 申请时间
     */
    private Date applyDate;
    /**
     * 申请开始日期
     */
    private Date applyDateStart;
    /**
     * 申请结束日期
     */
    private Date applyDateEnd;
    /**
     * 结算人入驻合同扩展字段
     */
    private String settleInContractName;
    /**
     * 用于sql排序
     */
    private String orderBy;

}
