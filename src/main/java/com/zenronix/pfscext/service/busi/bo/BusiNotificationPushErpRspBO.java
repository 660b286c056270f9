/*
 * Response listing the payable entries of an invoicing notification pushed to ERP, on top of the
 * base response fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import lombok.Data;

import java.util.List;

/**
 * 开票通知
 */
@Data
public class BusiNotificationPushErpRspBO extends PfscExtRspBaseBO{
    /**
     * Serialization version; changing it rejects older serialized forms.
     */
    private static final long serialVersionUID = -3264547715596913651L;

     /**
     * 开票通知-应付
     */
   private List<BusiNotificationPushErpInfoBO>  yfList;
}
