// Stand-in for PebExtPayRefundReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtPayRefundReqBO implements Serializable {
    private static final long serialVersionUID = 681029517632277389L;

    private String busiCode;
    private String content;
    private String tradeTime;
    private String outOrderId;
    private String resultCode;
    private String payMethod;
    private String realFee;
    private String totalFee;
    private List<String> payableNos;
}
