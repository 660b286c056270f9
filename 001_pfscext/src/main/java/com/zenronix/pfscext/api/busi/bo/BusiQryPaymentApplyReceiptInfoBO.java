package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 付款申请回单信息
 */
@Data
public class BusiQryPaymentApplyReceiptInfoBO implements Serializable {

    private static final long serialVersionUID = 5605133438985891217L;

}
