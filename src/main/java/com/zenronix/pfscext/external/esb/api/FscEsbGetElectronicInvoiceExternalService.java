package com.zenronix.pfscext.external.esb.api;

import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalRspBO;

/**
 * @功能：查询电子发票
 */
public interface FscEsbGetElectronicInvoiceExternalService {

    /**
     * @功能：查询电子发票
     */
    FscEsbGetElectronicInvoiceExternalRspBO getElectronicInvoice(FscEsbGetElectronicInvoiceExternalReqBO req);
}
