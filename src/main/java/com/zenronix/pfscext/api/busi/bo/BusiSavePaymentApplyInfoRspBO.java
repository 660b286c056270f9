/*
 * Response returning paymentApplyId as a String beside the inherited PfscExtRspBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSavePaymentApplyInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -222193359574821558L;

    private String paymentApplyId;
}
