/*
 * Adds a msg string to the PfscExtRspBaseBO fields; equals and hashCode compare it and also call
 * the superclass versions.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillApplyInfoByItemsRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4006954577278129675L;

    private String msg;
}
