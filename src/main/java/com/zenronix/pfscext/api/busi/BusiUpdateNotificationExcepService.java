/*
 * Declares one update operation taking two plain strings, operId and exceptionInfo, instead of a
 * request BO, and returning PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 将财务通知失败反写到fsc
 */
public interface BusiUpdateNotificationExcepService {

    PfscExtRspBaseBO updateNotificationException(String operId, String exceptionInfo);

}
