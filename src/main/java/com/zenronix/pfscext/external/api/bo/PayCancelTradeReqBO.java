/*
 * Serializable request type with no fields, so it carries no parameters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 商户撤销交易入参
 */
@Data
public class PayCancelTradeReqBO implements Serializable {

    private static final long serialVersionUID = -858203224274692622L;
}
