/*
 * Holds one invoice number in a serializable row. With no base class, equality depends on that
 * field alone.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiApplyMailImportInvoiceRowReqBO implements Serializable {

    private static final long serialVersionUID = -683647495834499321L;

    /**
     * 发票号码
     */
    private String invoiceNo;
}
