/*
 * Paged response for the credit-line supplier detail query, which types the base page response
 * with the per-supplier amount object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

@Data
public class BusiCreditLineSupplierModelDetailQryRspBO extends PfscExtRspPageBaseBO<BusiCreditLineSupplierModelBO> {

    //this object is serializable
    private static final long serialVersionUID = 5361429706973469986L;

}
