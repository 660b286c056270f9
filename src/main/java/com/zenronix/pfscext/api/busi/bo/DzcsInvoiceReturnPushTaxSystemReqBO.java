/*
 * Request carrying a list of bill numbers for one push call. Base request fields also take part in
 * equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnPushTaxSystemReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 937355983933000418L;

    private List<String> billNos;
}
