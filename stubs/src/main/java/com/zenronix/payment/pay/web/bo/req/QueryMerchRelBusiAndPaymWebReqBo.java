// Stand-in for QueryMerchRelBusiAndPaymWebReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.web.bo.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryMerchRelBusiAndPaymWebReqBo implements Serializable {
    private static final long serialVersionUID = 985145642646682398L;

    private String merchantId;
    private Long paymentInsId;
}
