/*
 * Request naming one or more return bills by number; the list may arrive null or empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnApplyRedInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 498110653267066623L;

    private List<String> billNos;
}
