/*
 * Response wrapping a list of SettlementModeExceptFscQryListRspBo rows; it extends the plugin
 * RspBaseBO rather than PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementModeExceptFscQryRspBo extends RspBaseBO {

    private static final long serialVersionUID = 5935012837059353941L;

    private List<SettlementModeExceptFscQryListRspBo> settlementModeExceptFscQryListRspBoList;
}
