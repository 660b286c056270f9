/*
 * Carries the input for generating an invoice application from item-level details: an invoice
 * header, a mailing address and a list of detail rows, each held by reference through plain
 * getters and setters. Nothing here checks the values, so any field, including the detail list,
 * may reach a consumer as null or empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 合同下发开票（生成）
 *
 */
public class BusiAddBillApplyInfoByItemsReqBO  extends PfscExtReqBaseBO {

    /**
     * The explicit id means deserialization checks this fixed value instead of one computed from
     * the class shape.
     */
    private static final long serialVersionUID = -28436367821837362L;

    /**
     * 发票头信息
     */
    private InvoiceHeaderVO invoiceInfo;
    /**
     * 发票邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;
    /**
     * 明细信息
     */
    private List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList;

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

    public List<BusiAddBillApplyInfoByItemsDetailReqBO> getDetailInfoList() {
        return detailInfoList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getDetailInfoList.
     */
    public void setDetailInfoList(List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    @Override
    public String toString() {
        // Only this class's three fields are printed; nothing from the base class is appended,
        // unlike the tax-rate variant.
        return "BusiAddBillApplyInfoByItemsReqBO[" +
                "invoiceInfo=" + invoiceInfo +
                ", mailAddrInfo=" + mailAddrInfo +
                ", detailInfoList=" + detailInfoList +
                ']';
    }
}
