/*
 * Holds the request for an invoice application tied to accepted inspections: header and mailing
 * details, the inspection ids to bill, and a type code that selects the re-issue path. Values pass
 * through the setters unchanged. No code here validates the type code or the id list, so a
 * consumer must handle null, empty or out-of-range input.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 发票申请（电子发票可供应商处理）
 * 含传票获取接口、作废重新开票接口、红冲重新开票接口、调整重新开票接口（单条发票启模）
 *
 */
public class BusiAddBillApplyInfoByTaxRateReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2843636782183577762L;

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
     * 发票传票类型
     * 1、作废重新开票
     * 2、红冲重新开票
     * 3、调整单
     */
    private Integer type;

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

    /**
     * The list reference is kept as given; duplicate or null ids inside it are not filtered here.
     */
    public void setInspectionIds(List<Long> inspectionIds) {
        this.inspectionIds = inspectionIds;
    }

    public Integer getType() {
        return type;
    }

    /**
     * A boxed Integer, so an unset type stays null rather than defaulting to 0.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Appends the base class's text after a period inside the brackets, for example
        // BusiAddBillApplyInfoByTaxRateReqBO[invoiceInfo=null, mailAddrInfo=null,
        // inspectionIds=[7], type=2.<base text>].
        return "BusiAddBillApplyInfoByTaxRateReqBO[" +
                "invoiceInfo=" + invoiceInfo +
                ", mailAddrInfo=" + mailAddrInfo +
                ", inspectionIds=" + inspectionIds +
                ",type=" + type +
                "." + super.toString() +
                ']';
    }
}
