/*
 * Reply to a cancel request approval; it adds no fields beyond the response base class.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：取消申请单审批出参
 */
@NoArgsConstructor
@Data
public class AuditCancelApplyRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 7668611115402693284L;
}
