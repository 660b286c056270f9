/*
 * Request declaring no fields, so only PfscExtReqBaseBO's content and equality apply.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnApplyManageQueryReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -465371374829487907L;
}
