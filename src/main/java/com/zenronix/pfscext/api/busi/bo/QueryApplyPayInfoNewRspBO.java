/*
 * Paged ApplyPayInfoBO rows plus tabCountList, a list of BusiTabNumbersQryBO held beside the page.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryApplyPayInfoNewRspBO extends PfscExtRspPageBaseBO<ApplyPayInfoBO> {

    private static final long serialVersionUID = 899591095499524018L;

    private List<BusiTabNumbersQryBO> tabCountList;
}
