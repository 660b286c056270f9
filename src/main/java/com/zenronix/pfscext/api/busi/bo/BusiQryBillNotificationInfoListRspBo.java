/*
 * Standalone serializable row for a bill notification that extends no base class, so Lombok's
 * equals and hashCode cover only the fields declared here.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.ArrayList;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiQryBillNotificationInfoListRspBo implements Serializable {

    private static final long serialVersionUID = 856108615180284396L;

    private String supplierName;

    private String purchaseName;

    /**
     * Typed as ArrayList rather than List, so only that class or a subclass can be assigned.
     */
    private ArrayList<String> invoiceNoList;

    private String notificationNo;

    private ArrayList<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS;

    private String invoceTypeStr;

    private String invoiceStatusStr;

    private Date accountDate;

    private String accountName;

    private String invoiceStatus;

    private String source;

    private Long supplierNo;

    private String purchaseNo;

    /**
     * Numeric code kept apart from the invoceTypeStr text; neither is derived from the other here.
     */
    private Integer invoceType;

    private String invoceName;

    private BigDecimal amt;

    private Date applyDate;

    private Date invoiceDate;

    private String remark;
}
