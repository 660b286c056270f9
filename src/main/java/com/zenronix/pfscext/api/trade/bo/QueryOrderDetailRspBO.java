/*
 * Response body of an order detail query: order code, business-model fields, a display message and
 * lists of invoice and payment entries; Lombok @Data generates the accessors.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

import java.util.List;

/**
 * 商城-订单详情查询响应数据
 */
@Data
public class QueryOrderDetailRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 3699264850566743558L;
    private String orderCode;
    private String busiModel;
    private String busiModelStr;
    private String paymentDays;
    private String showMsg;
    /**
     * 开票信息
     */
    List<OrderInvoiceVO> orderInvoiceList;

    List<OrderPayVO> orderPayList;


}
