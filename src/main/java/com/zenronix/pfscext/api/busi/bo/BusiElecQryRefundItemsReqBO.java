/*
 * Request for querying which goods on a receivable can be refunded. The order is identified by
 * sale order id, inspection id, purchase number and operation center number, all held as strings
 * on top of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 应收单可退款商品信息查询
 */
public class BusiElecQryRefundItemsReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -258818067218535937L;
    /**
     * 订单号
     */
    private String saleOrderId;

    /**
     * 验收单号
     */
    private String inspectionId;

    /**
     * 采购单号
     */
    private String purchaseNo;

    /**
     * 运营中心编号
     */
    private String operUnitNo;
    public String getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(String operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * purchaseNo is declared before operUnitNo, but its accessors come last; the field order, not
     * the accessor order, is what toString follows.
     */
    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    @Override
    public String toString() {
        // The base class string is appended inside the brackets under the label toString(), so
        // inherited request fields print after this class's four identifiers.
        return "BusiElecQryRefundItemsReqBO [" +
                "saleOrderId=" + saleOrderId +
                ", inspectionId=" + inspectionId +
                ", purchaseNo=" + purchaseNo +
                ", operUnitNo=" + operUnitNo +
                ", toString()=" + super.toString() +
                ']';
    }
}
