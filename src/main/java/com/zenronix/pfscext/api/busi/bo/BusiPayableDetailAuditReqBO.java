/*
 * Payable audit request with pk_apply, status and approvetime strings. Lombok generates
 * getPk_apply and getApprovetime from these names as they stand.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPayableDetailAuditReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -141758260159922713L;

    /**
     * 申请单id
     */
    private String pk_apply;

    private String status;

    private String approvetime;
}
