/*
 * Response holding a single count.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryUnpaidOrderNumRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -483736245889511174L;

    /**
     * Primitive int, so an unset count reads as 0 and never as null.
     */
    private int unpaidOrderNum;
}
