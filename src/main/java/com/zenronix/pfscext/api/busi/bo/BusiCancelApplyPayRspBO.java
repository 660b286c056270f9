/*
 * Extends the response base without new fields, so toString, equals and hashCode reflect
 * base-class state only.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelApplyPayRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1229929931662059902L;
}
