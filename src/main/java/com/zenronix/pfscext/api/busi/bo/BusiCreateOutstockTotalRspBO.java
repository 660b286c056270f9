/*
 * Adds one totalNo String to the response base. It is null until set and takes part in equals and
 * hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateOutstockTotalRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5275831792827254672L;

    private String totalNo;
}
