/*
 * Response type for the reget-invoice call, adding no fields beyond its response base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiRegetApplyInvoiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6638011903319780575L;
}
