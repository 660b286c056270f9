package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoReqBO;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoRspBO;

/**
 * 财务共享中心_取消申请单审批原子服务接口(外部)
 */
public interface CancelApplyAuditAtomService {

    /**
     * 功能描述：取消申请单审批
     *
     * @Param auditCancelInfoReqBO
     * @return AuditCancelInfoRspBO
     */
    AuditCancelInfoRspBO auditCancelInfo(AuditCancelInfoReqBO auditCancelInfoReqBO);


}
