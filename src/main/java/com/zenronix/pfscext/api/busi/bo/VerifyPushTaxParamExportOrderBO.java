/*
 * Serializable Lombok bean with generated accessors, equality and toString, carrying one row's
 * inspection id, acceptance number and purchase order code.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class VerifyPushTaxParamExportOrderBO implements Serializable {
    private static final long serialVersionUID = 9107979893545983249L;
    /**
     * 质检单id
     */
    private Long inspectionId;
    /**
     * 验收单号
     */
    private String applyNo;
    /**
     * 采购单号
     */
    private String purchaseOrderCode;
}
