/*
 * Merchant-info query input adding no fields; its request content comes from PfscExtReqBaseBO,
 * which equals also compares.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构商户信息查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QryPayMerchantInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1717109850816252802L;
}
