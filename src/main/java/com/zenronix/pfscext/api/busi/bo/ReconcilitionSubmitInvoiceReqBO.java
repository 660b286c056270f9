/*
 * Request naming one batch by its batchNo string, with everything else coming from the inherited
 * request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReconcilitionSubmitInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -135539254781953195L;

    private String batchNo;
}
