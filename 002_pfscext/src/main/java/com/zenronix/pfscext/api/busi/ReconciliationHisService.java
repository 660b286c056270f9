/*
 * Declares four reconciliation calls exposed over HSF in group FSC_GROUP_DEV. Each takes the same
 * request type and returns the same response type, so callers build one request shape for all of
 * them.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对账
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ReconciliationHisService {

    ReconciliationRspVo getReceiptInfo(ReconciliationReqBo reqBo);

    ReconciliationRspVo getReceiptInfoByTabId(ReconciliationReqBo reqBo);

    ReconciliationRspVo getHisExcel(ReconciliationReqBo reqBo);

    ReconciliationRspVo getExcelByTabId(ReconciliationReqBo reqBo);

}
