/*
 * Adds no fields to PfscExtReqBaseBO, so this request carries only base-class state, and callSuper
 * makes equals and hashCode compare exactly that.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillApplyInfoForApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7729476815904051734L;
}
