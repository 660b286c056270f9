package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class OutInvoicePO implements Serializable {

    private static final long serialVersionUID = 25898343995502150L;

    private Long supplierNo;

    private String invoiceType;

    private String supplierName;

    private String invoiceTypeName;
}
