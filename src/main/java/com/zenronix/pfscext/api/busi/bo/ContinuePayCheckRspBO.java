/*
 * Result of the continue-payment check: a flag saying whether payment may continue, plus the
 * related payable details.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class ContinuePayCheckRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3732865240464747779L;

    /** 是否可继续支付 */
    private String continuePayFlag;

    private List<PayableDetailBO> payableDetailBOS;
}
