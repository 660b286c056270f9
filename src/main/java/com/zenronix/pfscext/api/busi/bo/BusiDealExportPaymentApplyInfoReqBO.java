/*
 * Names a payment application by a String id and a type String, both null until set, on top of the
 * request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDealExportPaymentApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 246575912963283860L;

    private String paymentApplyId;

    private String type;
}
