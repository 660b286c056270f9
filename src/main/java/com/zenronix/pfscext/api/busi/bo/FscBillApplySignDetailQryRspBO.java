package com.zenronix.pfscext.api.busi.bo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 发票申请查询出参BO
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class FscBillApplySignDetailQryRspBO {

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 发票抬头
     */
    private FscInvoiceCheckBO nameBO;

    /**
     * 税号
     */
    private FscInvoiceCheckBO taxNoBO;

    /**
     * 发票金额
     */
    private FscInvoiceCheckBO invoiceAmt;

    /**
     * 查验结果
     */
    private Boolean checkResult;

    /**
     * 查验详情
     */
    private List<FscInvoiceCheckDetailBO> checkList;

}
