/*
 * Carries an electronic invoice application keyed by receivable ids (seqNos), with an
 * operating-unit flag and number alongside the invoice header and mailing address. The flag and
 * the unit number are independent fields, and nothing here ties one to the other. A consumer
 * therefore decides how a Y or N flag relates to operUnitNo.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 电子发票申请（电子发票可供应商处理）
 */
public class BusiAddBillApplyInfoDlzqReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8988013641591990741L;
    /**
     * 是否作用单位（Y 是 N 否）
     */
    private String isOperUnit;
    /**
     * 用户单位编号
     */
    private Long operUnitNo;
    /**
     * 应收单业务id
     */
    private List<Long> seqNos;
    /**
     * 发票头信息
     */
    private InvoiceHeaderVO invoiceInfo;
    /**
     * 发票邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    public String getIsOperUnit() {
        return isOperUnit;
    }

    /**
     * Accepts any string; values other than Y and N are not rejected here.
     */
    public void setIsOperUnit(String isOperUnit) {
        this.isOperUnit = isOperUnit;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    /**
     * A boxed Long, so an absent unit number is null, not 0.
     */
    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public List<Long> getSeqNos() {
        return seqNos;
    }

    /**
     * The list is stored by reference and may hold duplicates; no de-duplication happens here.
     */
    public void setSeqNos(List<Long> seqNos) {
        this.seqNos = seqNos;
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

    @Override
    public String toString() {
        // Prints every field in declaration order, then a period and the base class's text before
        // the closing bracket.
        return "BusiAddBillApplyInfoDlzqReqBO[" +
                "isOperUnit=" + isOperUnit +
                ", operUnitNo=" + operUnitNo +
                ", seqNos=" + seqNos +
                ", invoiceInfo=" + invoiceInfo +
                ", mailAddrInfo=" + mailAddrInfo +
                "." + super.toString() +
                ']';
    }
}
