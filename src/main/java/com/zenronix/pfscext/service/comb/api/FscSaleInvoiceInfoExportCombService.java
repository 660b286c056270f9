package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombRspBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombRspBO;

/**
 * 手动开票导出
 */
public interface FscSaleInvoiceInfoExportCombService {

    /**
     * 查询导出数据
     */
    FscSaleInvoiceInfoExportCombRspBO queryManualInvoiceExportData(FscSaleInvoiceInfoExportCombReqBO reqBO);

    /**
     * 生成导出Excel
     */
    FscSaleInvoiceInfoExportExcelCombRspBO dealManualInvoiceExportExcel(FscSaleInvoiceInfoExportExcelCombReqBO reqBo);
}
