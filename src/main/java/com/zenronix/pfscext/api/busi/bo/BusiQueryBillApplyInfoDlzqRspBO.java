/*
 * Paged response whose rows are BusiQueryBillApplyInfoDetailDlzqRspBO; all paging and row data
 * live in PfscExtRspPageBaseBO, and this class only relabels toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQueryBillApplyInfoDlzqRspBO extends PfscExtRspPageBaseBO<BusiQueryBillApplyInfoDetailDlzqRspBO> {

    private static final long serialVersionUID = 7603278147661041694L;

    @Override
    public String toString() {
        return "BusiQueryBillApplyInfoDlzqRspBO[" + super.toString() + "]";
    }

}
