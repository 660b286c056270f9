/*
 * Request holding only a settlementModeId beyond the inherited base fields, which also take part
 * in equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DelSettlementModeFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4955499428134020662L;

    private Long settlementModeId;
}
