/*
 * Request keyed by a single applyNo string, held as given with no trimming or format check.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeQryUpdateInvoiceInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 884783408053773188L;

    private String applyNo;
}
