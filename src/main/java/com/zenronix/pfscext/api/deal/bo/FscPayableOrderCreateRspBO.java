/*
 * Response of payable-order creation, wrapping the resulting BusiProcessInvoiceInOutVO in data
 * next to the inherited response fields, which equality also compares.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableOrderCreateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -463977247190732915L;

    private BusiProcessInvoiceInOutVO data;
}
