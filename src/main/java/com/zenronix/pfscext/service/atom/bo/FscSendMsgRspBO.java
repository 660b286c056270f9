/*
 * Adds no fields to the shared response base, so equality and hashing come from the base class
 * through callSuper.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSendMsgRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 604664676577920666L;
}
