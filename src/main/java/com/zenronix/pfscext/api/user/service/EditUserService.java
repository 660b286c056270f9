/*
 * Declares the contract for changing a user, exposed over Dubbo in the service group and reusing
 * AddUserReqBo, the request type for adding users.
 */
package com.zenronix.pfscext.api.user.service;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.pfscext.api.user.bo.AddUserReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 用户修改接口
 */
@TempServiceInfo(version = "1.0.0", group = "service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface EditUserService {

    // Returns a boolean outcome, and business failures surface as ZTBusinessException.
    boolean edit(AddUserReqBo reqBo) throws ZTBusinessException;

}
