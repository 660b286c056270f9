/*
 * Pre-application result for a return bill: the invoices it would cover, the bill number and type,
 * the handling user's details and the attachment slots to fill.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnPreApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -727883303228067036L;

    /**
     * Holds InvoiceReturnInvoiceRspBO rows, while files below holds InvoiceReturnFileRspBO slots.
     * Either list stays null when unset.
     */
    private List<InvoiceReturnInvoiceRspBO> invoices;

    private String billNo;

    private String createUser;

    /**
     * 经办手机
     */
    private String createPhone;

    /**
     * 经办单位
     */
    private String createOrg;

    private String type;

    private List<InvoiceReturnFileRspBO> files;
}
