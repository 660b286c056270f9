/*
 * Response of the payable-order timeout task; it declares no fields, so its content is whatever
 * PfscExtRspBaseBO holds.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableOrderTimeoutTaskRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -548523670294868745L;
}
