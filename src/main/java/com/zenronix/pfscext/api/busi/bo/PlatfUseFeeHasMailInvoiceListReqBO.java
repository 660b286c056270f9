/*
 * Paged request with no filters of its own beyond what PfscExtReqPageBaseBO already carries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeHasMailInvoiceListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 247606918929701087L;
}
