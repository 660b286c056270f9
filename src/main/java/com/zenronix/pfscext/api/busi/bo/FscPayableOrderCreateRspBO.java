/*
 * Response to payable order creation, returning the new payable number alongside the inherited
 * response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

@Data
public class FscPayableOrderCreateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2300248689719207364L;
    /**
     * 应付单编号
     */
    private String payableNo;
}
