/*
 * Pairs the purchase and sale order codes with their ids; it extends no base, so equality uses
 * only these fields.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 订单信息
 */
@Data
public class OrderBO implements Serializable {

    private static final long serialVersionUID = 1121423645111607343L;

    private String purchaseOrderCode;

    private Long purchaseOrderId;

    private String saleOrderCode;

    private Long saleOrderId;
}
