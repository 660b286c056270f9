/*
 * Request pairing a settlement mode id with an exception detail id. Both are boxed Longs and may
 * be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DelSettlementModeExceptFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7775050273339608997L;

    private Long settlementModeId;

    private Long exceptDetailId;
}
