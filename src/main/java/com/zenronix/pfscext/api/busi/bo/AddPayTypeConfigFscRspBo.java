/*
 * Result of adding payment-type settings, with no fields beyond those inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddPayTypeConfigFscRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6854307199220550109L;
}
