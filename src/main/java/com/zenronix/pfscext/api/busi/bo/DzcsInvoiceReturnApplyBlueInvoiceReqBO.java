/*
 * Request joining a billNo with an invoice header and a mailing address, held as InvoiceHeaderVO
 * and InvoiceMailAddrInfoVO objects. Generated equality compares these nested objects through
 * their own equals methods.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnApplyBlueInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 939377816719703560L;

    private String billNo;

    private InvoiceHeaderVO invoiceInfo;

    private InvoiceMailAddrInfoVO mailAddrInfo;
}
