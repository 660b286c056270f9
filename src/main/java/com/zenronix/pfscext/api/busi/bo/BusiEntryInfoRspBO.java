/*
 * Paged response for entry records, generic in the row type T; paging and row data come from
 * PfscExtRspPageBaseBO, and this class adds nothing.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiEntryInfoRspBO<T> extends PfscExtRspPageBaseBO<T> {
    private static final long serialVersionUID = -2594482021098312188L;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(super.toString()));
        stringBuilder.append("BusiEntryInfoRspBO{} ");
        return stringBuilder.toString();
    }
}
