/*
 * Subclasses the shared response base class without adding fields beyond a fixed serialization
 * version.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiApplyElectronicInvoiceExtRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3481375244355307308L;

}
