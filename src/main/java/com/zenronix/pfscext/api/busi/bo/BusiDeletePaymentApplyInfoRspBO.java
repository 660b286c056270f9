/*
 * Adds nothing to PfscExtRspBaseBO, so the response holds only base-class state, which equality
 * reaches through callSuper.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDeletePaymentApplyInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -545758958435784231L;
}
