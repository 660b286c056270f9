/*
 * Request carrying a list of bill numbers so a single call covers several bills. Inherited fields
 * count in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnInvalidInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -752532079857792037L;

    private List<String> billNos;
}
