/*
 * One row of the outbound-stock detail export: an outbound order number, its amount held as a
 * string rather than a number, and the sales invoices attached to that order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;

import java.io.Serializable;
import java.util.List;

/**
 * 出库明细导出接口（出库时获取金额）
 * 出库明细导出接口出参bo
 */
public class BusiExportRowOutstockDetailInfoRspBO implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * 出库单号
     */
    private String outstockNo;

    /**
     * 金额
     */
    private String amt;

    /**
     * 销售发票列表
     */
    private List<SaleInvoiceVO> saleInvoiceList;

    public String getOutstockNo(){
        return outstockNo;
    }
    public void setOutstockNo(String outstockNo){
        this.outstockNo=outstockNo;
    }
    /**
     * The amount is passed through as text, so callers format and parse it; no check or conversion
     * is made here.
     */
    public String getAmt(){
        return amt;
    }
    public void setAmt(String amt){
        this.amt=amt;
    }

    public List<SaleInvoiceVO> getSaleInvoiceList() {
        return saleInvoiceList;
    }

    public void setSaleInvoiceList(List<SaleInvoiceVO> saleInvoiceList) {
        this.saleInvoiceList = saleInvoiceList;
    }

    @Override
    public String toString() {
        // Each invoice in the list is printed through its own toString.
        return "BusiExportRowOutstockDetailInfoRspBO [outstockNo=" + outstockNo +
                ", amt=" + amt + ", saleInvoiceList=" + saleInvoiceList + "]";
    }
}
