/*
 * Result of adding a payment configuration, returning payConfigId together with the fields of
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddPayConfigFscRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2382781835699097279L;

    private Long payConfigId;
}
