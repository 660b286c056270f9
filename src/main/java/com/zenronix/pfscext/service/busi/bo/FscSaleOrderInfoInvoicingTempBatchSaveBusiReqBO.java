/*
 * Wraps a list of invoicing temp items for one batch save request, with Lombok-generated
 * accessors.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 批量保存开票信息临时数据请求
 */
@Data
public class FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO implements Serializable {

    private static final long serialVersionUID = -635406948824230618L;

    /**
     * Has no initial value, so it stays null until set.
     */
    private List<FscSaleOrderInfoInvoicingTempBatchSaveBO> batchSaveList;
}
