/*
 * Holds four strings (an apply value, an invoice value, an item name and a check result) with
 * Lombok-generated accessors and value equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscInvoiceCheckBO implements Serializable {

    private static final long serialVersionUID = -546910851982313682L;

    private String applyValue;

    private String invoiceValue;

    /**
     * 商品名称
     */
    private String itemName;

    private String invoiceCheckResult;
}
