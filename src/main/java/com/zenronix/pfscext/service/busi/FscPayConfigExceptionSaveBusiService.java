/*
 * Declares one business operation that takes a pay-config exception save request object and
 * returns a matching response object.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiRspBO;

public interface FscPayConfigExceptionSaveBusiService {

    FscPayConfigExceptionSaveBusiRspBO dealPayConfigExceptionSave(FscPayConfigExceptionSaveBusiReqBO reqBO);
}
