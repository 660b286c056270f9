/*
 * Serializable bean pairing a purchase project id and name with a sale contact number, via Lombok
 * @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class PurchaseUnitInfo implements Serializable {

    private static final long serialVersionUID = 818677201326275392L;

    private String purchaseProjectName;

    private String saleContactNo;

    private Long purchaseProjectId;
}
