/*
 * Request data holder with single and list forms of invoicing and version ids plus an apply
 * number; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscSaleOrderInfoInvoicingTempDeleteBusiReqBO implements Serializable {
    /**
     * Changing this fixed id makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 375560083491257827L;

    /**
     * 采购单号
     */
    private Long invoicingId;

    /**
     * 采购单号列表
     */
    private List<Long> invoicingIdList;

    /**
     * 采购单版本号
     */
    private Long versionId;

    /**
     * 采购单版本号列表
     */
    private List<Long> versionIdList;

    /**
     * 发票申请单号
     */
    private String applyNo;

}
