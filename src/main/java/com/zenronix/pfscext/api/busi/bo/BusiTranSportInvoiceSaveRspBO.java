/*
 * Response returning, in transInvoiceId, the id of the saved freight invoice.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * @description: 保存货运增值税专用发票-response
 */
@Data
public class BusiTranSportInvoiceSaveRspBO extends PfscExtRspBaseBO {

    private Long transInvoiceId;


}
