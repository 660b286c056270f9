/*
 * Request naming one bill by its billNo string, with no fields beyond those inherited from the
 * base request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnQryApplyDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -978703525006941445L;

    private String billNo;
}
