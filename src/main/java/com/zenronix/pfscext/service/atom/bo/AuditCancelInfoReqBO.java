/*
 * Carries the fields of an audit-cancel request on top of the shared request base; Lombok
 * generates the accessors, and equality also compares the base-class fields.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AuditCancelInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 414289910446534540L;

    private String qxApplyNo;

    private String name;

    private String qxApplyStatus;

    private String applyNo;

    private String auditDesc;
}
