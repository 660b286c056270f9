/*
 * Request for the payment callback status with no fields of its own; every input comes from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询支付回调状态入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetCallBackPayStatusReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2039001525290814450L;
}
