package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.ArrayList;
import lombok.Data;

@Data
public class BusiQryBillNotificationInfoListRspBo implements Serializable {

    private static final long serialVersionUID = 856108615180284396L;

    private String supplierName;

    private String purchaseName;

    private ArrayList<String> invoiceNoList;

    private String notificationNo;

    private ArrayList<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS;

    private String invoceTypeStr;

    private String invoiceStatusStr;

    private Date accountDate;

    private String accountName;
}
