/*
 * Response that only fixes PfscExtRspPageBaseBO's element type to
 * BusiQueryPaymentApplyInfoListInfoBO; it adds no fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyInfoListRspBO extends PfscExtRspPageBaseBO<BusiQueryPaymentApplyInfoListInfoBO> {

    private static final long serialVersionUID = 678817009180459608L;
}
