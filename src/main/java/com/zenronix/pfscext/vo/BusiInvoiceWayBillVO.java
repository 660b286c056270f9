/*
 * Serializable holder of five string fields, the post time included, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票运单状态
 */
@Data
public class BusiInvoiceWayBillVO implements Serializable {

    private static final long serialVersionUID = -525485177107624726L;

    private String deliveryId;

    private String notificationNo;

    private String postCompany;

    private String postTime;

    private String state;
}
