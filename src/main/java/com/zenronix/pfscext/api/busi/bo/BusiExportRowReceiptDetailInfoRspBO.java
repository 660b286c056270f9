/*
 * One entry of the detail lookup response: an entry number and the invoices recorded under it,
 * with Lombok supplying the getters and setters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoRowVO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * 根据报账单号查询明细信息
 */
@Getter
@Setter
public class BusiExportRowReceiptDetailInfoRspBO implements Serializable{

    private static final long serialVersionUID = -6612043414437607424L;
    /**
     * 报账单号
     */
    private String entryNo;
    /**
     * 发票信息
     */
    private List<PayInvoiceInfoRowVO> invoiceInfoList;



    @Override
    public String toString() {
        // Invoice rows print through the list's own toString.
        return "BusiExportRowReceiptDetailInfoRspBO [entryNo=" + entryNo +
                ", invoiceInfoList=" + invoiceInfoList + "]";
    }
}
