/*
 * Extends the paging response base with BusiAdvanceRecQuerySubRspBO as its type argument and adds
 * four nullable fields of its own. callSuper makes equals include the base state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAdvanceRecQueryRspBO extends PfscExtRspPageBaseBO<BusiAdvanceRecQuerySubRspBO> {

    private static final long serialVersionUID = 3392140150757307168L;

    private String orderBy;

    private Long orgId;

    private String jiaoylsh;

    private Long accountId;
}
