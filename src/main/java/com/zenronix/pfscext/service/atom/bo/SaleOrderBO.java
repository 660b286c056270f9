/*
 * Serializable carrier that links a purchase order id to a sale order's id and code. Lombok
 * generates the accessors.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleOrderBO implements Serializable {

    private static final long serialVersionUID = 388318556205183294L;

    private Long purchaseOrderId;

    private Long saleOrderId;

    private String saleOrderCode;
}
