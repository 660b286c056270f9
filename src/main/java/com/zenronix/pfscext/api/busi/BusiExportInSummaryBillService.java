package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportInSummaryBillRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;

import java.util.List;

/**
 * @description 结算单导出
 **/
public interface BusiExportInSummaryBillService {
    /**
     * 导出结算单
     *
     * @param entryTotalInfoList
     * @return
     */
    BusiExportInSummaryBillRspBO export(List<EntryTotalInfoBO> entryTotalInfoList);
}
