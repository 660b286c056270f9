/*
 * Response returning one settlement mode id, extending the plugin RspBaseBO, whose fields equals
 * also includes.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdateSettlementModeFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = -9106114914307171943L;

    private Long settlementModeId;
}
