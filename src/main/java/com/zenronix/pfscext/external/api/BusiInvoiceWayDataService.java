package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataRspBO;

/**
 * jd票t+接口
 */
public interface BusiInvoiceWayDataService {


    /**
     *BusiInvoiceWayDataReqVO{@link BusiInvoiceWayDataReqBO}
     * jd票t+接口
     * @return  rspBO : {@link com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataRspBO}
     */
    public BusiInvoiceWayDataRspBO getInvoiceWayData(BusiInvoiceWayDataReqBO busiInvoiceWayDataReqVO);
}
