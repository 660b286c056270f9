/*
 * Merchant query request holding merchant and supplier ids as Long objects. An unset id is null
 * rather than zero.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiMerchantInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8440802812485836308L;

    private Long merchantId;

    private Long supplierId;
}
