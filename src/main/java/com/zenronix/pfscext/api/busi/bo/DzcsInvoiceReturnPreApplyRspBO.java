/*
 * Response bundling a bill number, the invoices as DzcsInvoiceReturnInvoiceRspBO rows, the invoice
 * classes, a notice item, and attachment slots as DzcsInvoiceReturnFileRspBO, plus operator name,
 * phone and organisation. Both lists stay null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnPreApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5577315628343606980L;

    private List<DzcsInvoiceReturnInvoiceRspBO> invoices;

    private String billNo;

    private String invoiceClasses;

    private String noticeItem;

    private List<DzcsInvoiceReturnFileRspBO> files;

    private String createUser;

    private String createPhone;

    private String createOrg;
}
