/*
 * Response for notifying the e-invoice service; it declares no fields and uses no Lombok.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 通知电子发票返回出参
 */
public class BusiNotifyEcommerceInvoiceServiceRspBo extends PfscExtRspBaseBO {
    /**
     * Fixes the serialization version.
     */
    private static final long serialVersionUID = -441182996014213261L;
}
