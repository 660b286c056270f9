/*
 * Paged PayQryOrgPayConfigRowRspBO rows plus a checking-file save path and a day count.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryOrgPayConfigRspBO extends PfscExtRspPageBaseBO<PayQryOrgPayConfigRowRspBO> {

    private static final long serialVersionUID = 316879982123513396L;

    private String checkingFileSavePath;

    /**
     * Integer, so null means unset rather than zero days.
     */
    private Integer checkingFileSaveDays;
}
