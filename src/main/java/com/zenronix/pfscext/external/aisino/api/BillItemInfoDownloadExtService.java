/*
 * Single-call contract for invoice detail download: a request of global info plus invoice keys
 * yields a header and line items.
 */
package com.zenronix.pfscext.external.aisino.api;

import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtRspBO;

/**
 * 发票明细信息下载服务
 */
public interface BillItemInfoDownloadExtService {

    BillItemInfoExtRspBO billItemInfoExt(BillItemInfoExtReqBO billItemInfoExtReqBO);
}
