/*
 * Row that pairs an order id with its payment status type, both as strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 订单付款状态
 */
@Data
public class PayGetStatusByOrderIdRspBO implements Serializable {

    private static final long serialVersionUID = 8998079347811530259L;

    private String orderPayStatusType;

    private String orderId;
}
