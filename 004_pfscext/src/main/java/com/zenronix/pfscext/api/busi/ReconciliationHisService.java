package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;

/**
 * All four methods take the same ReconciliationReqBo and return ReconciliationRspVo, so the query
 * and export paths share one request shape.
 */
public interface ReconciliationHisService {
    /**
     * 服务类型：查询对账信息
     *
     * @param reqBO
     * @return
     */
    ReconciliationRspVo getReceiptInfo(ReconciliationReqBo reqBO);
    /**
     * 服务类型：按账套ID查询对账信息
     *
     * @param reqBO
     * @return
     */
    ReconciliationRspVo getReceiptInfoByTabId(ReconciliationReqBo reqBO);

    /**
     * 服务类型：导出对账信息
     *
     * @param reqBO
     * @return
     */
    ReconciliationRspVo getHisExcel(ReconciliationReqBo reqBO);
    /**
     * 服务类型：按账套ID导出对账信息
     *
     * @param reqBO
     * @return
     */
    ReconciliationRspVo getExcelByTabId(ReconciliationReqBo reqBO);
}
