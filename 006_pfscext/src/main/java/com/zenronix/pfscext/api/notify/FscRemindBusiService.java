/*
 * Declares one remote remind-handling call that takes a remind request object and returns a remind
 * response object.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Here invokeTypes is given as an array literal holding only HSF.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface FscRemindBusiService {

    /**
     * 无条件、有条件提醒用
     */
    FscRemindRspBO dealFscRemind(FscRemindReqBO reqBO);
}
