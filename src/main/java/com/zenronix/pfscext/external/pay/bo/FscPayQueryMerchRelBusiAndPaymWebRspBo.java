/*
 * Merchant-lookup response that keeps all fields of the payment library's response and adds
 * respCode and respDesc. Lombok generates the accessors, and equality also compares the parent's
 * fields.
 */
package com.zenronix.pfscext.external.pay.bo;

import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayQueryMerchRelBusiAndPaymWebRspBo extends QueryMerchRelBusiAndPaymWebRspBo {
    private static final long serialVersionUID = 7133891888974910648L;
    private String respCode;
    private String respDesc;
}
