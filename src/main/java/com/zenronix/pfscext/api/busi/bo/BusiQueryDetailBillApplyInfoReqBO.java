/*
 * Requests a bill apply's detail by applyNo, with optional order, inspection and invoice fields.
 * It declares its own pageNo and pageSize because its base is the non-paged request. No field is
 * checked in this class, so any of them may arrive as null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6428612337356833691L;

    private String applyNo;

    /**
     * 页码
     */
    private Integer pageNo;

    private Integer pageSize;

    private String purchaseOrderCode;

    private String extOrderId;

    private Long inspectionId;

    private String combinationQuery;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;
}
