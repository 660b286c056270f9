/*
 * Returns a list of QueryInvoiceListDetailBo entries on top of the base response, and equality
 * includes both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryInvoiceListDetailBoRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4336252315921755270L;

    private List<QueryInvoiceListDetailBo> queryInvoiceListDetailBos;
}
