/*
 * Request carrying a single fee-type filter on top of PfscExtReqBaseBO's fields, which also enter
 * equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryUnpaidOrderNumReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1009758689090630469L;

    /**
     * 费用类型
     */
    private String payFeeType;
}
