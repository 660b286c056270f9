/*
 * Request with no fields of its own, so two instances are equal exactly when their
 * PfscExtReqBaseBO parts are.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeBatchAddBillPrechooseReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -915697187553183235L;
}
