/*
 * Adds no fields to PfscExtRspBaseBO, so this response holds only base-class state, and equals and
 * hashCode reach it through callSuper.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillApplyInfoForApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7634240857440525164L;
}
