/*
 * Paged response for invoice verification that reports one application's result, its invoice and
 * order counts and per-item matching results.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.List;

import lombok.Data;

/**
 * @description 发票核验返回参数
 */
@Data
public class BusiApplyInvoiceCheckRspBO extends PfscExtRspPageBaseBO {
    /**
     * Fixes the serialization version across builds.
     */
    private static final long serialVersionUID = 1293877628337481237L;

    //申请单code
    private String applyNo;

    //申请单核验结果
    private Integer verifyResult;

    //不通过核验结果详情
    private String verifyResultDescr;

    //发票总数
    private Integer invoiceCount;

    //订单总数
    private Integer orderCount;

    /**
     * Matching results returned with the page.
     */
    private List<MatchingResult> summaries;

    //操作人
    private Long verifyPersonId;

}
