/*
 * Request that carries one pay order number, used to check whether payment on it may continue.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class ContinuePayCheckReqBO  extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3732865240464747779L;
    /** 支付单号 */
    private String payNo;


}
