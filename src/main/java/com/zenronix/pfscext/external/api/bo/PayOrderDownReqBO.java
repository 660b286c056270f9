/*
 * Serializable request type with no fields, so it carries no parameters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 第三方商户下订单入参
 */
@Data
public class PayOrderDownReqBO implements Serializable {

    private static final long serialVersionUID = 487703150929770588L;
}
