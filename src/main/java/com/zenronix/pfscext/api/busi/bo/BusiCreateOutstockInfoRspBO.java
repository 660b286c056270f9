/*
 * Adds no fields to PfscExtRspBaseBO, so this response carries only base state, compared through
 * callSuper.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateOutstockInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3425194528717429374L;
}
