/*
 * Has no fields, so every instance is equal under the Lombok equals.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleAndPurchaseOrderInfo implements Serializable {

    private static final long serialVersionUID = 79435629965184540L;
}
