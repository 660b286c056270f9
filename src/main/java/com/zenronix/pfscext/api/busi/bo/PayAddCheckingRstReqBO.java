/*
 * Request whose only field of its own is a settlement date, a mutable java.util.Date that the
 * generated setter stores by reference.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayAddCheckingRstReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -159621802290285698L;

    /**
     * 付款金额
     */
    private Date settleDate;
}
