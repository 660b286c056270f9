/*
 * Request that performs an operation on an after-sale refund application from an electronic coupon
 * platform. It carries the same order identifiers and refundItems list as
 * BusiElecRefundApplyReqBO, plus oprType, an Integer operation code. The values of that code are
 * not defined in this class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 电子卡券平台（积分商城等）售后申请单据操作
 */
public class BusiElecRefundOperateReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 6292206402253620723L;
    /**
     * 采购单号
     */
    private String purchaseNo;
    /**
     * 运营中心编号
     */
    private String operUnitNo;
    /**
     * 操作类型
     */
    private Integer oprType;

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
     * oprType is a boxed Integer, so an unset operation type is null rather than zero, and
     * unboxing it into an int would throw NullPointerException.
     */
    public Integer getOprType() {
        return oprType;
    }

    public void setOprType(Integer oprType) {
        this.oprType = oprType;
    }

    public List<ElecAllowRefundItemVO> getRefundItems() {
        return refundItems;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are visible
     * through this request.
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
        // oprType is printed between operUnitNo and saleOrderId, matching field order; the base
        // request string closes the output.
        return "BusiElecRefundOperateReqBO [" +
                "purchaseNo=" + purchaseNo +
                ", operUnitNo=" + operUnitNo +
                ", oprType=" + oprType +
                ", saleOrderId=" + saleOrderId +
                ", inspectionId=" + inspectionId +
                ", refundItems=" + refundItems +
                ", toString()=" + super.toString() +
                ']';
    }
}
