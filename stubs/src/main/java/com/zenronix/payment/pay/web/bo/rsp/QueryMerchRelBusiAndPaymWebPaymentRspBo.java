// Stand-in for QueryMerchRelBusiAndPaymWebPaymentRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.web.bo.rsp;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class QueryMerchRelBusiAndPaymWebPaymentRspBo implements Serializable {
    private static final long serialVersionUID = 106438411690447879L;

    private String paymentInsId;
    private String paymentInsName;
    private List<QueryInfoMechartParaAttrRspBo> payParaList;
}
