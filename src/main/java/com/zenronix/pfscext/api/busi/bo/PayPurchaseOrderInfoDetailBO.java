/*
 * Purchase order detail row with a project id, an order code, a supplier name, business model, ERP
 * and pay type strings, and a purchase number.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayPurchaseOrderInfoDetailBO implements Serializable {

    private static final long serialVersionUID = 888980123231742951L;

    private Long purchaseProjectId;

    private String purchaseOrderCode;

    private String supplierName;

    private String busiModel;

    /**
     * isErp is a String, not a boolean, so its values are whatever codes the caller puts in.
     */
    private String isErp;

    private String payType;

    private Long purchaseNo;
}
