/*
 * Same method signature as SendMailService: a mail request in, the shared base response out.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface TestSendMailService {
    PfscExtRspBaseBO sendMail(SendMailBO sendMailBO);
}
