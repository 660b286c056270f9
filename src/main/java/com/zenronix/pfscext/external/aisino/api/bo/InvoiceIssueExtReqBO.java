/*
 * Complete issue request: shared global info, one invoice header, a list of line items and one
 * order info block, passed as the sole argument of invoiceIssue.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 发票开具入参
 */
@Data
public class InvoiceIssueExtReqBO implements Serializable {

    private static final long serialVersionUID = 3917600152650940411L;

    /**
     * 全局信息
     */
    private GlobalInfoBO globalInfo;

    /**
     * 发票开具-发票头信息
     */
    private InvoiceIssueBO fpkjxxFptxx;

    /**
     * 发票开具-项目信息
     */
    private List<BillItemBO> fpkjxxXmxxs;

    /**
     * 发票开具-订单信息
     */
    private OrderInfoBO fpkjxxDdxx;
}
