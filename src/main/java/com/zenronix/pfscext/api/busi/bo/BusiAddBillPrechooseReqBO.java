/*
 * Holds an address id, a bill id, invoice classes, an invoice type and an order id on top of the
 * request base. Every field is a reference type, so any field left unset stays null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增开票预选入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillPrechooseReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6842800245138024179L;

    private Long addrId;

    private Long billId;

    private String invoiceClasses;

    private String invoiceType;

    private String orderId;
}
