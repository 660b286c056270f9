/*
 * Empty response to the invoice application; everything it returns comes from the base response
 * class.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class MakeBillApplyInfoMsgRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 8421006282905760640L;
    
}
