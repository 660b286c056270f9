/*
 * Response with no fields of its own; all its content comes from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOrderRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -970658259555659597L;
}
