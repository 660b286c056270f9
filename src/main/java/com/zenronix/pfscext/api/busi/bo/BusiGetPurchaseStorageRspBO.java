/*
 * Paged response for the inbound record query, holding BusiGetPurchaseStorageInfoRspBO rows and
 * adding no fields beyond the base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 进项查询接口
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BusiGetPurchaseStorageRspBO extends PfscExtRspPageBaseBO<BusiGetPurchaseStorageInfoRspBO> {
    private static final long serialVersionUID = -2510364855079756116L;
}
