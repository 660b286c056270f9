/*
 * Gathers in one type fields that the other request classes here carry separately: the
 * operating-unit flag, inspection ids, the re-issue type code and item-level detail rows. It adds
 * order, supplier, purchaser and project fields and a receivable number. Each of the fourteen
 * fields is an independent nullable value with its own setter. The class does not decide which
 * groups a caller must fill, so that choice rests with the consumer.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 合同下发开票（生成）
 *
 */
public class BusiAddBillApplyInfoReqBO extends PfscExtReqBaseBO {

    /**
     * The fixed id keeps deserialization from depending on a value computed from the field layout.
     */
    private static final long serialVersionUID = -2843636782183577362L;

    /**
     * This field and the seven below have no comments of their own; they are plain nullable values
     * with no checks, and each one appears in toString.
     */
    private String isOperUnit;
    private String saleOrderCode;
    /**
     * Date is mutable and stored by reference, so changing the caller's Date after the setter call
     * also changes this request.
     */
    private Date orderDateStart;
    /**
     * Stored as given; no ordering between orderDateStart and orderDateEnd is enforced here.
     */
    private Date orderDateEnd;
    /**
     * The numeric ids are boxed Longs, so an unset id reads as null rather than 0.
     */
    private Long supplierNo;
    private Long purchaseNo;
    private Long purchaseProjectId;
    private String purchaserName;
    /**
     * 发票头信息
     */
    private InvoiceHeaderVO invoiceInfo;
    /**
     * 发票邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;
    /**
     * 关联验收id
     */
    private List<Long> inspectionIds;
    /**
     * 应收单号
     */
    private String billNo;
    /**
     * 发票传票类型
     * 1、作废重新开票
     * 2、红冲重新开票
     * 3、调整单
     */
    private Integer type;
    /**
     * 明细信息
     */
    private List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList;
    public String getIsOperUnit() {
        return isOperUnit;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setIsOperUnit(String isOperUnit) {
        this.isOperUnit = isOperUnit;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    public Date getOrderDateStart() {
        return orderDateStart;
    }

    /**
     * Keeps the caller's Date instance; copy it first if the caller will reuse or change it.
     */
    public void setOrderDateStart(Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public InvoiceHeaderVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceHeaderVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public InvoiceMailAddrInfoVO getMailAddrInfo() {
        return mailAddrInfo;
    }

    public void setMailAddrInfo(InvoiceMailAddrInfoVO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    public List<Long> getInspectionIds() {
        return inspectionIds;
    }

    public void setInspectionIds(List<Long> inspectionIds) {
        this.inspectionIds = inspectionIds;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Takes any Integer; codes outside those listed on the field are not rejected here.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public List<BusiAddBillApplyInfoByItemsDetailReqBO> getDetailInfoList() {
        return detailInfoList;
    }

    /**
     * Uses the same detail row type as BusiAddBillApplyInfoByItemsReqBO, so rows built for that
     * request can be passed here unchanged.
     */
    public void setDetailInfoList(List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other fields are not. For example, billNo
        // "AR01" prints billNo='AR01', while a null billNo prints billNo='null'. Dates print
        // through Date.toString, and the base class's text is not included.
        return "BusiAddBillApplyInfoReqBO{" +
                "isOperUnit='" + isOperUnit + '\'' +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", orderDateStart=" + orderDateStart +
                ", orderDateEnd=" + orderDateEnd +
                ", supplierNo=" + supplierNo +
                ", purchaseNo=" + purchaseNo +
                ", purchaseProjectId=" + purchaseProjectId +
                ", purchaserName='" + purchaserName + '\'' +
                ", invoiceInfo=" + invoiceInfo +
                ", mailAddrInfo=" + mailAddrInfo +
                ", inspectionIds=" + inspectionIds +
                ", billNo='" + billNo + '\'' +
                ", type=" + type +
                ", detailInfoList=" + detailInfoList +
                '}';
    }
}
