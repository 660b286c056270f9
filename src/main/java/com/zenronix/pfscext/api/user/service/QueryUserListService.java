/*
 * Declares a paged user search exposed over Dubbo in the service group: criteria arrive in
 * QueryUserReqBo and each row returned is a QueryUserRspBo.
 */
package com.zenronix.pfscext.api.user.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.pfscext.api.user.bo.QueryUserReqBo;
import com.zenronix.pfscext.api.user.bo.QueryUserRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 用户分页列表查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryUserListService {

    // Results come back inside an RspPage wrapper of QueryUserRspBo rows rather than a plain list;
    // business failures are declared as ZTBusinessException.
    RspPage<QueryUserRspBo> queryListPage(QueryUserReqBo reqBo) throws ZTBusinessException;

}
