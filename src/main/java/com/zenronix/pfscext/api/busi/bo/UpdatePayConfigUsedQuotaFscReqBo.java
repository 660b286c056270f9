/*
 * Request carrying a list of UpdatePayConfigUsedQuotaInfoBo entries, each pairing a supplier id
 * with a quota amount, over inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdatePayConfigUsedQuotaFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1020614005473375986L;

    private List<UpdatePayConfigUsedQuotaInfoBo> usedQuotaInfoBos;
}
