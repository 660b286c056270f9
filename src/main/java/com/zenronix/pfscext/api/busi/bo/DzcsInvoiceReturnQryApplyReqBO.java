/*
 * Request naming one bill by billNo. Its fields match those of
 * DzcsInvoiceReturnQryApplyDetailReqBO and DzcsInvoiceReturnSumUpReqBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnQryApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -644465227609290514L;

    private String billNo;
}
