/*
 * Declares a lookup of a single user by id, exposed over Dubbo in the service group and answering
 * with GetUserRspBo.
 */
package com.zenronix.pfscext.api.user.service;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.pfscext.api.user.bo.GetUserRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 用户单个查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GetUserByIdService {

    // The id is a boxed Long, so a null value can reach the implementation; business errors
    // surface as ZTBusinessException.
    GetUserRspBo getUserById(Long id) throws ZTBusinessException;

}
