/*
 * Declares the contract for adding a user, exposed over Dubbo in the service group and fed the
 * same request object as the edit contract.
 */
package com.zenronix.pfscext.api.user.service;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.pfscext.api.user.bo.AddUserReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 用户新增接口
 */
@TempServiceInfo(version = "1.0.0", group = "service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface AddUserService {

    // Reports its outcome as a boolean, and business failures surface as ZTBusinessException.
    boolean save(AddUserReqBo reqBo) throws ZTBusinessException;

}
