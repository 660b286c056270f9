/*
 * Serializable value object that carries purchase-order status fields and filter values, including
 * paired start and end dates for storage and settlement.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OriginalOrderInfoVO implements Serializable {
    /**
     * A fixed serial version, so serialized instances stay readable while the field layout is
     * compatible.
     */
    private static final long serialVersionUID = -8577730378209998797L;
    /*采购订单号*/
    private String orderId;
    /*订单推送状态*/
    private String pushErpType;
    /*订单生效状态*/
    private String effectiveState;
    /*销售单位*/
    private String organization;
    /*开票状态*/
    private String invoiceStatus;
    /*供应商编码*/
    private String supplierCode;
    /*财务供应商编码*/
    private String finSupplierCode;
    /*入库日期开始*/
    private Date storeStartDate;
    /*入库日期结束*/
    private Date storeEndDate;
    /*物料编号*/
    private String material;
    /*结算日期开始*/
    private Date setStartDate;
    /*结算日期结束*/
    private Date setEndDate;
    /*到货单号*/
    private String arrivalOrderNum;

}
