/*
 * Plain Serializable record of an invoice number and a Long createUser; Lombok supplies accessors
 * and equality.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 销售发票导入信息
 */
@Data
public class SaleInvoiceImportInfo implements Serializable {

    private static final long serialVersionUID = -3181031045944704106L;

    private Long createUser;

    private String invoiceNo;
}
