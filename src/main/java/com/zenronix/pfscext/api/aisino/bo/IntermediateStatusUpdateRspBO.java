/*
 * Callback response for the status update; it holds only the fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 中间件回调修改订单状态出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class IntermediateStatusUpdateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3761087947195598202L;
}
