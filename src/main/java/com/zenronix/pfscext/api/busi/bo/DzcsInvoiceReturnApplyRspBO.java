/*
 * Response adding a msg string to the base response. Because of callSuper, base fields count in
 * equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -40756438173921570L;

    /**
     * 响应信息
     */
    private String msg;
}
