/*
 * Request to push return bills to the tax system. It carries only the list of bill numbers plus
 * the shared request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnPushTaxSystemReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 885074986997675767L;

    /** 退票申请单号 */
    private List<String> billNos;
}
