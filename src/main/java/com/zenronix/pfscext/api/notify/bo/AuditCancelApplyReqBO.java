/*
 * Carries one cancel request approval: which cancel request, its distributor invoice application,
 * the approval remark and the status.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：取消申请单审批入参
 */
@NoArgsConstructor
@Data
public class AuditCancelApplyReqBO extends PfscExtReqBaseBO {
    /**
     * Java serialization compares this fixed value, not one computed from the class structure, so
     * adding fields keeps older streams readable.
     */
    private static final long serialVersionUID = 4062014170007158671L;

    /**
     * 取消申请单号
     */
    private String qxApplyNo;

    /**
     * 确认分销商发票申请单号
     */
    private String applyNo;

    /**
     * 申请单审批描述
     */
    private String auditDesc;

    /**
     * 取消申请单状态
     */
    private String qxApplyStatus;
}
