/*
 * Response adding only a message string to PfscExtRspBaseBO's shared fields; Lombok equality
 * includes both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnApplyBlueInvoiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1081765152453105943L;

    /**
     * 响应信息
     */
    private String msg;
}
