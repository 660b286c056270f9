/*
 * Serializable pair holding an electronic invoice's name and its address, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.trade.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票名称及地址
 */
@Data
public class InvoiceNameUrlVO implements Serializable {

    private static final long serialVersionUID = 2786247656497296692L;

    /**
     * 电子发票名称
     */
    private String invoiceName;

    /**
     * 电子发票地址
     */
    private String invoiceUrl;
}
