/*
 * Request with no fields of its own, so only the inherited request fields carry data, and equals
 * compares those.
 */
package com.zenronix.pfscext.api.busi.log.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscExtSystemLogBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1457427517149720133L;
}
