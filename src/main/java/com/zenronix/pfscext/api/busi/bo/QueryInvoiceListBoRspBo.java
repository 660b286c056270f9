/*
 * Pairs the paged base type, typed to QueryInvoiceListBo, with its own queryInvoiceListBos list,
 * and Lombok equality covers both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryInvoiceListBoRspBo extends PfscExtRspPageBaseBO<QueryInvoiceListBo> {

    private static final long serialVersionUID = 3520601483852393736L;

    private List<QueryInvoiceListBo> queryInvoiceListBos;
}
