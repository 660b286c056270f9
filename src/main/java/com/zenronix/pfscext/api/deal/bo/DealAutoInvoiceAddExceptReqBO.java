/*
 * Request carrying one purchase order's auto-invoice exception settings under a configuration, on
 * top of the shared request base fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class DealAutoInvoiceAddExceptReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6679264418235273567L;

    /**
     * 配置ID
     */
    private Long configId;

    /**
     * 订单编号
     */
    private Long purchaseNo;

    /**
     * 订单名称
     */
    private String purchaseName;

    /**
     * 状态:0:失效 1:生效中
     */
    private String status;

    /**
     * 自动开票时间
     */
    private Integer invoiceDay;

    /**
     * 占票：1:是 0:否
     */
    private String takeUpInvoice;
}
