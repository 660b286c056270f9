/*
 * Adds no fields; only the inherited base response fields plus a fixed serialVersionUID.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class FscApprovePayApplyOrderRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 1110231390256407186L;

}
