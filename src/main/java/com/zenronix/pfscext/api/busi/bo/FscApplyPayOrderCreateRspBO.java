/*
 * Returns a payNo string on top of the inherited base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class FscApplyPayOrderCreateRspBO extends PfscExtRspBaseBO {

    private String payNo;

}
