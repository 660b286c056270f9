/*
 * Holds one notification row as a Serializable Lombok bean, with its status and type texts,
 * cancel-apply data, activities and attached invoices.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class NotificationInfoTabVO implements Serializable {

    private static final long serialVersionUID = -7227515335996275471L;

    private String invoiceStatusStr;

    private String invoiceTypeStr;

    private String sourceDescr;

    private CancelApplyInfoBO cancelApplyInfo;

    private String cancelApplyFlag;

    private List<ActivityInfoVO> activityList;

    /**
     * The getter returns this list itself. Serializing the bean succeeds only if the list
     * implementation and each InvoiceAttchVO element are Serializable, which InvoiceAttchVO is.
     */
    private List<InvoiceAttchVO> invoiceList;

    private String notificationNo;

    private Long supplierNo;

    private String invoiceStatus;

    private String invoiceType;

    private String source;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String purchaseName;

    private BigDecimal amt;

    private Date applyDate;

    private String invoceName;
}
