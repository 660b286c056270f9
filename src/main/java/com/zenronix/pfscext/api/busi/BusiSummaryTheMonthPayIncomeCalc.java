/*
 * Declares one processSummary operation mapping BusiSummaryTheMonthPayIncomeCalcReqBO to
 * BusiSummaryTheMonthPayIncomeCalcRspBO; unlike every other interface here, its name has no
 * Service suffix.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSummaryTheMonthPayIncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSummaryTheMonthPayIncomeCalcRspBO;

/**
 * 商品单价、出库数量中都有小数时，按照月统计的方法处理先按照商品维度进行分类统计出对应的商品累计金额，然后再按照月度维度进行计
 */
public interface BusiSummaryTheMonthPayIncomeCalc {

    BusiSummaryTheMonthPayIncomeCalcRspBO processSummary(BusiSummaryTheMonthPayIncomeCalcReqBO reqBO);

}
