/*
 * Serializable holder with no fields of its own, so any two instances are equal under the
 * Lombok-generated equals.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 退票销售发票信息
 */
@Data
public class InvoiceReturnSaleInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = 3768186861222651706L;

}
