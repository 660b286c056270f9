/*
 * One operation: takes a mail request and returns the shared base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface SendMailService {
    PfscExtRspBaseBO sendMail(SendMailBO sendMailBO);
}
