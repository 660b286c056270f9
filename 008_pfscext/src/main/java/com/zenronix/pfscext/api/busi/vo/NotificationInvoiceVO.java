package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class NotificationInvoiceVO implements Serializable {

    private static final long serialVersionUID = 387609621446984354L;

    private String notificationNo;

    private Date entryDate;

    private Long verifyPersonId;

    private Long supplierNo;

    private String purchaseSaleType;

    private Long branchCompany;
}
