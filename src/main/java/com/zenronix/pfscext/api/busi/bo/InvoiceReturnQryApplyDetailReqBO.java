/*
 * Detail query request for one return application, identified by its bill number string.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnQryApplyDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -367761543406440682L;

    private String billNo;
}
