package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EntryInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = -3407195461607338842L;

    /**
     * 税率
     */
    private String taxRate;

    private Long purchaseId;

    private String invoiceType;

    private String name;

    private String notificationNo;

    private String purchaseName;

    private String invoiceTypeName;
}
