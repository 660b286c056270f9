/*
 * Response fixing PfscExtRspPageBaseBO's element type to BusiSubAcctTransLogRspBO. It adds one
 * BusiSubAccountInfoRspBO field, subAcctInfo, which is null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSubAcctTranLogListRspBO extends PfscExtRspPageBaseBO<BusiSubAcctTransLogRspBO> {

    private static final long serialVersionUID = -6889126352808762472L;

    private BusiSubAccountInfoRspBO subAcctInfo;
}
