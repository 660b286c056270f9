/*
 * ERP sync response that declares no fields of its own; its results come from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * @description: 同步ERP
 */
@Data
public class BusiSyncPushErpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2654417737404669334L;

}
