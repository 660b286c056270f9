package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class OutInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = -2413927369844477386L;

    private Long supplierNo;

    private String invoiceType;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String invoiceTypeName;
}
