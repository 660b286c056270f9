/*
 * Streams a one-sheet .xls template whose only content is a text-formatted header cell for invoice
 * numbers in column A. It follows the same ExcelFile order as the invoice export: create the
 * sheet, set the formats and width, add the row, then write to the response and close.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.controller.utils.FscFileUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * <b>待邮寄导出发票EXCEL业务处理类</b>
 */
@Component
public class FscExportInvoiceMailTemplateService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportInvoiceMailTemplateService.class);
    private String[] sheetNames = new String[]{ "发票信息"};

    public void exportTemplate(HttpServletRequest request, HttpServletResponse response){
        ExcelFile excel = new ExcelFile();
        int sheetIndex=0;
        excel.createSheet(sheetNames[sheetIndex]);
        String[] titles = new String[]{"发票编号"};
        String[] cellFormat;
        cellFormat = new String[1];
        excel.setArrayValueByNames(cellFormat, "S,,", "A");
        excel.setCellsFormat(sheetIndex, cellFormat);
        excel.setColumnsWidth(sheetIndex, new Integer[]{14});
        excel.addRow(sheetIndex,titles,14);
        // The file name is computed before the try, so the handler covers only the header and
        // stream writes; close runs after success or after an IOException.
        String filename = FscFileUtils.processFilename(request, "待邮寄发票");
        try {
            response.setHeader("Content-Disposition", new StringBuilder("attachment;filename=").append(filename).append(".xls").toString());
            response.setContentType("application/x-download");
            excel.saveAsOutStream(response.getOutputStream());
        } catch (IOException e) {
            LOGGER.error("导出失败", e);
        }
        excel.close();
    }
}
