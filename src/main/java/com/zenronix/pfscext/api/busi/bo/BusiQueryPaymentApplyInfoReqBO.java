/*
 * Request carrying two String fields, paymentApplyId and type, beside PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -734569012295963083L;

    private String paymentApplyId;

    private String type;
}
