/*
 * Paged query request that adds a total number, an apply number and a sort name and sort order
 * pair to the paging base, all as free strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutInvoiceInfoRepBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1798215912281958459L;

    private String totalNo;

    private String sortName;

    private String sortOrder;

    private String applyNo;
}
