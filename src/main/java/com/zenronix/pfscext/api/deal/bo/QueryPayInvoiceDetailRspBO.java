/*
 * Reply of the payable invoice detail query with exactly one PayInvoiceDetailBO, even though the
 * request can carry a list of lines.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 应付发票明细查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayInvoiceDetailRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4502647303678828173L;

    /**
     * 发票明细
     */
    private PayInvoiceDetailBO payInvoiceDetailBO;
}
