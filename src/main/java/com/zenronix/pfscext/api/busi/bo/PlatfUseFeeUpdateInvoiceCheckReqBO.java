/*
 * Request keyed by one applyNo string; it has the same shape as
 * PlatfUseFeeQryUpdateInvoiceInfoReqBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeUpdateInvoiceCheckReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -747100780495635964L;

    private String applyNo;
}
