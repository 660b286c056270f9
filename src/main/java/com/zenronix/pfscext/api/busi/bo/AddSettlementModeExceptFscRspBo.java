/*
 * Response for adding a settlement-mode exception, based on the plugin's RspBaseBO with no added
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddSettlementModeExceptFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = -1599256300715716037L;
}
