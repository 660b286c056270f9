/*
 * Wraps a single FscBillApplyInvoicingExportDataBO as the response of the sale invoice info export
 * request, on top of the shared response base.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 商城账期销售开票信息Excel产生Comb受理接口-出参
 **/
public class FscSaleInvoiceInfoExportCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -136997256497239962L;
    /**
     * May be null, and equals, hashCode and toString each handle a null value.
     */
    private FscBillApplyInvoicingExportDataBO dataBo;

    /**
     * Equal only when the base response state matches and the two dataBo values are both null or
     * equal under FscBillApplyInvoicingExportDataBO's own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscSaleInvoiceInfoExportCombRspBO)) {
            return false;
        }
        final FscSaleInvoiceInfoExportCombRspBO other = (FscSaleInvoiceInfoExportCombRspBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$dataBo = this.getDataBo();
        final Object other$dataBo = other.getDataBo();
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
        return other instanceof FscSaleInvoiceInfoExportCombRspBO;
    }

    /**
     * With base hash h the result is h*59 plus the dataBo hash, or h*59+43 when dataBo is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $dataBo = this.getDataBo();
        result = result * 59 + (($dataBo == null) ? 43 : $dataBo.hashCode());
        return result;
    }

    public FscBillApplyInvoicingExportDataBO getDataBo() {
        return this.dataBo;
    }

    public void setDataBo(final FscBillApplyInvoicingExportDataBO dataBo) {
        this.dataBo = dataBo;
    }

    @Override
    public String toString() {
        return "FscSaleInvoiceInfoExportCombRspBO(dataBo=" + this.getDataBo() + ")";
    }
}
