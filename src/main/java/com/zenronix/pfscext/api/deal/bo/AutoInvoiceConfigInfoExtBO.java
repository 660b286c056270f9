/*
 * Carries one automatic invoicing configuration as a serializable Lombok data object with
 * generated accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AutoInvoiceConfigInfoExtBO implements Serializable {
    private static final long serialVersionUID = 2191861879317718641L;
    private Long configId;

    private String configType;

    private String businessModel;

    private String configStatus;

    private String configStatusStr;

    private Integer invoiceDay;

    private String takeUpInvoice;

    private String takeUpInvoiceStr;

    /**
     * This is a boxed Long, so it stays null until it is set.
     */
    private Long exceptCount;

    private String operatorName;

    private Date createTime;

    /**
     * This is held as a String, so any ordering by it compares text rather than numbers.
     */
    private String showSort;
}
