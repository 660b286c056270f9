/*
 * Result of adding a settlement mode, returning settlementModeId on top of the plugin's RspBaseBO
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddSettlementModeFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = 6021073816249873831L;

    private Long settlementModeId;
}
