/*
 * Request that submits an after-sale refund application from an electronic coupon platform. The
 * order is identified by purchase number, operation center number, sale order id and inspection
 * id. The goods to refund are listed as ElecAllowRefundItemVO entries, the same type
 * BusiElecQryRefundItemsRspBO returns, so items from that query can be placed in refundItems
 * without conversion.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 电子卡券平台（积分商城等）售后申请单据流转
 */
public class BusiElecRefundApplyReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -7567395447356393146L;
    /**
     * 采购单号
     */
    private String purchaseNo;
    /**
     * 运营中心编号
     */
    private String operUnitNo;
    /**
     * 订单号
     */
    private String saleOrderId;
    /**
     * 验收单号
     */
    private String inspectionId;
    /**
     * 退款item
     */
    private List<ElecAllowRefundItemVO> refundItems;

    /**
     * Returns the list reference held by this request, not a copy made here, so changes made
     * through it show in this request.
     */
    public List<ElecAllowRefundItemVO> getRefundItems() {
        return refundItems;
    }

    /**
     * Stores the caller's list reference as given; a null list stays null, and an empty list is
     * kept as empty.
     */
    public void setRefundItems(List<ElecAllowRefundItemVO> refundItems) {
        this.refundItems = refundItems;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(String operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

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

    @Override
    public String toString() {
        // refundItems is rendered through List.toString, which calls each ElecAllowRefundItemVO's
        // own toString; the base request string comes last.
        return "BusiElecRefundApplyReqBO [" +
                "purchaseNo=" + purchaseNo +
                ", operUnitNo=" + operUnitNo +
                ", saleOrderId=" + saleOrderId +
                ", inspectionId=" + inspectionId +
                ", refundItems=" + refundItems +
                ", toString()=" + super.toString() +
                ']';
    }
}
