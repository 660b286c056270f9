/*
 * Declares one export call that takes a BusiQueryBillApplyInfoDlzqReqBO query and returns a
 * BusiBillApplyInvoiceInfoExRspBO, and unlike the annotated neighbouring services it carries no
 * HSF annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiBillApplyInvoiceInfoExRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;

public interface BusiExportBillApplyInvoiceService {

    /**
     * 电力申请发票导出
     *
     * @param busiqueryBillApplyInvoiceInfoDlzqReqBO 请求服务参数
     * @return 响应信息
     */
    BusiBillApplyInvoiceInfoExRspBO execExport(BusiQueryBillApplyInfoDlzqReqBO busiqueryBillApplyInvoiceInfoDlzqReqBO);

}
