/*
 * Request listing application numbers. It has the same shape as DzcsInvoiceReturnCheckReqBO but is
 * a distinct type, so instances of the two never compare equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnPreApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5285903593941814719L;

    private List<String> applyNos;
}
