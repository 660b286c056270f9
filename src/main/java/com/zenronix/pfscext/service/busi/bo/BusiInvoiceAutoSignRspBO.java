/*
 * Response for automatic invoice signing; it adds no fields to its base response.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/***
 * @description 发票自动签收返回
 */
@Data
public class BusiInvoiceAutoSignRspBO extends PfscExtRspBaseBO {
    /**
     * Keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 8260126487466297773L;
}
