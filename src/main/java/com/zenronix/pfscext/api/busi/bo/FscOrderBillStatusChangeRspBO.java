/*
 * Response adding nothing to PfscExtRspBaseBO; its equality rests entirely on the superclass.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderBillStatusChangeRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 11313418117051676L;
}
