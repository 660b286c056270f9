/*
 * Paged response whose row type is AuditLogDetailBO; it adds no fields to PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryAuditDetailBusiRspBO extends PfscExtRspPageBaseBO<AuditLogDetailBO> {

    private static final long serialVersionUID = 4071881601420075855L;
}
