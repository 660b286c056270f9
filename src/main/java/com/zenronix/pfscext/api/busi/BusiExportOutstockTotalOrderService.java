package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalShowRspBO;

import java.util.List;

/**
 * 结算单列表 导出
 */
public interface BusiExportOutstockTotalOrderService {

    /**
     * 导出
     *
     * @param outstockTotalShowList
     * @return
     */
    BusiExportOutstockTotalOrderRspBO export(List<BusiQueryOutstockTotalShowRspBO> outstockTotalShowList);
}
