/*
 * Service contract with one check operation that returns only the shared PfscExtRspBaseBO, with no
 * dedicated response subtype.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCheckBusiServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface RegisterReturnCheckBusiService {
    public PfscExtRspBaseBO checkRegReturn(RegisterReturnCheckBusiServiceReqBO reqBO);
}
