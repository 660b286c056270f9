/*
 * Carries only what the response base defines, and adds no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @Description 开票申请单新增地址信息rspBO
 */
public class BusiAddBillAddressRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7992885192149290114L;

    @Override
    public String toString() {
        // Appends an empty marker after the base output to name the concrete type.
        return super.toString() + "BusiAddBillAddressRspBO{} ";
    }
}
