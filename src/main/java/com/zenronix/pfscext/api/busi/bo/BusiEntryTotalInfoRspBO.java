/*
 * Paged response for entry total records, generic in the row type T, with all paging and row
 * fields inherited from PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiEntryTotalInfoRspBO<T> extends PfscExtRspPageBaseBO<T> {

    private static final long serialVersionUID = -2594482021098312188L;

    @Override
    public String toString() {
        // Only a class marker is appended after the base string, since this class declares no
        // fields.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(super.toString()));
        stringBuilder.append("BusiEntryTotalInfoRspBO{} ");
        return stringBuilder.toString();
    }
}
