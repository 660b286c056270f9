/*
 * Links a purchase order, by id and code, to a sale voucher id, with Lombok-generated accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

@Data
public class PurOrderInfoBO {

    /**
     * 采购订单id
     */
    private String purchaseOrderId;

    /**
     * 采购订单编码
     */
    private String purchaseOrderCode;

    /**
     * 销售单据id
     */
    private String saleVoucherId;
}
