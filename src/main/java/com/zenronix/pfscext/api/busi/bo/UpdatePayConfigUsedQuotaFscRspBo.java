/*
 * Response with no fields of its own, so only the inherited response fields carry data, and equals
 * compares those.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdatePayConfigUsedQuotaFscRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 731553137231780063L;
}
