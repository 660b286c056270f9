/*
 * Paged response whose rows are BillingRecordRspBO items, with paging inherited.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

@Data
public class BusiGetBillingRecordRspBO extends PfscExtRspPageBaseBO<BillingRecordRspBO> {

    private static final long serialVersionUID = 4829400858205878980L;

}
