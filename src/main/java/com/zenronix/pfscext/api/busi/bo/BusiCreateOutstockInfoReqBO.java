/*
 * Pairs an applyNo with a BigDecimal writeoffAmt on the request base. Equality counts the amount's
 * scale, so 3.0 and 3.00 are unequal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateOutstockInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3833495677835196000L;

    private BigDecimal writeoffAmt;

    private String applyNo;
}
