/*
 * Response fixing PfscExtRspPageBaseBO's element type to QryOutstockInfo, with no further instance
 * fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryOutstockInfoListRspBO extends PfscExtRspPageBaseBO<QryOutstockInfo> {

    private static final long serialVersionUID = -5679302085927056022L;
}
