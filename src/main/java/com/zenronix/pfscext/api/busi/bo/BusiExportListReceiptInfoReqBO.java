/*
 * Adds one applyNo String to the request base. It stays null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportListReceiptInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -843518822661131022L;

    private String applyNo;
}
