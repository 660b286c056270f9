/*
 * Response that adds the payable number to the common response fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiAddPayAbleRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 790232595955300645L;

    /**
     * 应付单编号
     */
    private String payableNo;
}
