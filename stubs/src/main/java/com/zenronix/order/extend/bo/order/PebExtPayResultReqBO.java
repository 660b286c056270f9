// Stand-in for PebExtPayResultReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtPayResultReqBO implements Serializable {
    private static final long serialVersionUID = 365153781186545874L;

    private String busiCode;
    private String content;
    private String orderId;
    private Long inspectionVoucherId;
    private String payMethod;
    private String totalFee;
    private List<String> payableNos;
}
