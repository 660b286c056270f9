/*
 * Paged response whose rows are QueryApprListRspBO; all paging and row fields come from
 * PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscWfQueryAuditListBusiRspBO extends PfscExtRspPageBaseBO<QueryApprListRspBO> {

    private static final long serialVersionUID = -3944608444353831718L;
}
