/*
 * Serializable wrapper around a single list of BusiQueryDetailBillApplyInfoInvoiceInfoVO items.
 * Unlike the other response objects here, it does not extend PfscExtRspBaseBO, so it carries no
 * base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;

import java.io.Serializable;
import java.util.List;

public class BusiBillApplyInvoiceInfoExRspBO implements Serializable {
    private static final long serialVersionUID = -1699886680217236983L;
    /**
     * This list is null until setValList is called. The getter returns the same list object that
     * was set.
     */
    private List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> valList;

    public List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> getValList() {
        return valList;
    }

    public void setValList(List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> valList) {
        this.valList = valList;
    }

    @Override
    public String toString() {
        return "BusiBillApplyInvoiceInfoExRspBO [valList=" + valList + "]";
    }

}
