/*
 * Response with no fields of its own beyond those of PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiCancelHCXApplyPayRspBO extends PfscExtRspBaseBO {
}
