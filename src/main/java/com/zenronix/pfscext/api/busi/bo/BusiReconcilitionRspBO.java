/*
 * Response with an Integer batchNo, a Boolean flag and three Integer counters, all wrappers.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiReconcilitionRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6007147140806681338L;

    private Integer batchNo;

    /**
     * Boolean wrapper, so it may be null, and if (flag) then throws NullPointerException.
     */
    private Boolean flag;

    private Integer success;

    private Integer failed;

    private Integer nocheck;
}
