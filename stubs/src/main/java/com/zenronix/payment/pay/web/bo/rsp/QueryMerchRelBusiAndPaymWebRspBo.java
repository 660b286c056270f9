// Stand-in for QueryMerchRelBusiAndPaymWebRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.web.bo.rsp;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class QueryMerchRelBusiAndPaymWebRspBo implements Serializable {
    private static final long serialVersionUID = 255221114632135542L;

    private String rspCode;
    private String rspName;
    private List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList;
}
