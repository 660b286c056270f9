/*
 * Refund operation response carrying a result string and the refundable amount as a BigDecimal,
 * which stays null when not set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscRefundOrderOperRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -989885645650237066L;

    private String dealResult;

    private BigDecimal canRefundAmt;
}
