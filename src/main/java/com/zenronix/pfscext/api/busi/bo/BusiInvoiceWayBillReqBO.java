/*
 * Request adding no fields. All it carries comes from the request base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiInvoiceWayBillReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3529547470001645543L;
}
