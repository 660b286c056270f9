/*
 * Request adding no fields to its base; because equals ignores inherited fields, any two instances
 * compare equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class FscCoverChargeOperateBillAutoApplyReqBo extends PfscExtReqBaseBO {

}
