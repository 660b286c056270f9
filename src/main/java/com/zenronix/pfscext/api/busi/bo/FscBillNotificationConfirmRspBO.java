/*
 * Confirm-invoicing response with no fields of its own, so Lombok's equals treats any two
 * instances as equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 确认开票接口 出参类
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscBillNotificationConfirmRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 8180334911239420594L;

}
