/*
 * Serializable subclass of FscExtApplyReceiptInfoBO that adds only a serialization id, so its data
 * and its equality rest on the inherited class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款申请回单信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPaymentApplyReceiptInfoBO extends FscExtApplyReceiptInfoBO implements Serializable {

    private static final long serialVersionUID = 5605133438985891217L;

}
