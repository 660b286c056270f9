/*
 * Response that adds a balance, a project amount and a receiving name to the base response. Both
 * amounts are BigDecimal and stay null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryReturnBalanceRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 264535845172445015L;

    private BigDecimal balance;

    private BigDecimal projectAmt;

    private String recName;
}
