package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class EntryInvoicePO implements Serializable {

    private static final long serialVersionUID = 18011657761148926L;

    private Long purchaseId;

    private String invoiceType;

    private String name;

    private String notificationNo;

    private String purchaseName;

    private String invoiceTypeName;
}
