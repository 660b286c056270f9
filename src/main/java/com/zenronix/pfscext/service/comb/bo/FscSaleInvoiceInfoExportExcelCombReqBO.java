/*
 * Carries an apply number, a purchase number and the FscBillApplyInvoicingExportDataBO to export
 * as the input for producing the sale invoice Excel, on top of the shared request base. It holds
 * the same dataBo type that FscSaleInvoiceInfoExportCombRspBO returns. equals and hashCode combine
 * the base class's result with all three fields, and toString prints only the three fields.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 商城账期销售开票信息Excel产生Comb受理接口-入参
 **/
public class FscSaleInvoiceInfoExportExcelCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -7114232532109464410L;
    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 订单号
     */
    private String purchaseNo;

    /**
     * 导出数据
     */
    private FscBillApplyInvoicingExportDataBO dataBo;

    /**
     * Order of checks: identity, type, canEqual asked of the other object, base-class state, then
     * applyNo, purchaseNo and dataBo; the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscSaleInvoiceInfoExportExcelCombReqBO)) {
            return false;
        }
        final FscSaleInvoiceInfoExportExcelCombReqBO other = (FscSaleInvoiceInfoExportExcelCombReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        applyNoCheck:
        {
            if (this$applyNo == null) {
                if (other$applyNo == null) {
                    break applyNoCheck;
                }
            } else if (this$applyNo.equals(other$applyNo)) {
                break applyNoCheck;
            }
            return false;
        }
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        purchaseNoCheck:
        {
            if (this$purchaseNo == null) {
                if (other$purchaseNo == null) {
                    break purchaseNoCheck;
                }
            } else if (this$purchaseNo.equals(other$purchaseNo)) {
                break purchaseNoCheck;
            }
            return false;
        }
        final Object this$dataBo = this.getDataBo();
        final Object other$dataBo = other.getDataBo();
        // dataBo equality is left to FscBillApplyInvoicingExportDataBO.equals, so its definition
        // decides whether two requests with distinct data objects match.
        if (this$dataBo == null) {
            if (other$dataBo == null) {
                return true;
            }
        } else if (this$dataBo.equals(other$dataBo)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscSaleInvoiceInfoExportExcelCombReqBO;
    }

    /**
     * Combines the base hash and the three fields as result*59 plus each field's hash, or 43 for
     * null; with base 1, applyNo "A" (hash 65) and the rest null: 1*59+65=124, then
     * 124*59+43=7359, then 7359*59+43=434224.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $applyNo = this.getApplyNo();
        result = result * 59 + (($applyNo == null) ? 43 : $applyNo.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * 59 + (($purchaseNo == null) ? 43 : $purchaseNo.hashCode());
        final Object $dataBo = this.getDataBo();
        result = result * 59 + (($dataBo == null) ? 43 : $dataBo.hashCode());
        return result;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public String getPurchaseNo() {
        return this.purchaseNo;
    }

    public FscBillApplyInvoicingExportDataBO getDataBo() {
        return this.dataBo;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setPurchaseNo(final String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    /**
     * Keeps the reference, so changes made to the data object afterwards also alter equals and
     * hashCode for this request.
     */
    public void setDataBo(final FscBillApplyInvoicingExportDataBO dataBo) {
        this.dataBo = dataBo;
    }

    @Override
    public String toString() {
        return "FscSaleInvoiceInfoExportExcelCombReqBO(applyNo=" + this.getApplyNo() + ", purchaseNo=" + this.getPurchaseNo() + ", dataBo=" + this.getDataBo() + ")";
    }
}
