/*
 * Response adding no fields to PfscExtRspBaseBO; the generated equals and hashCode include
 * superclass state through callSuper.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付状态确认出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConfirmStatusRsqBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3730898214368884527L;
}
