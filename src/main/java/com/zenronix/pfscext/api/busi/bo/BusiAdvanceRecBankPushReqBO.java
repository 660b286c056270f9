/*
 * Wraps a BusiAdvanceRecBankPushBodyReqBO in the request base. The body starts null, so it must be
 * set before its fields are read.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAdvanceRecBankPushReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8337882087312826182L;

    private BusiAdvanceRecBankPushBodyReqBO body;
}
