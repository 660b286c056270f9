package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

/**
 * @description: 货运增值税专用发票信息-response
 */
@Data
public class BusiTranSportInvoiceRspBO extends PfscExtRspPageBaseBO<BusiTranSportInvoiceBO> {


}
