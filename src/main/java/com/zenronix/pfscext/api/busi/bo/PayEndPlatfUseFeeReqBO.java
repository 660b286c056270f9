/*
 * Request that adds no fields; it carries only the inherited request base values.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayEndPlatfUseFeeReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1105590911137669726L;
}
