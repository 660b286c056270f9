/*
 * Produces a blank import template with two sheets and sends it as an .xls download. The first
 * sheet holds the filling notes, one per row in a wide column A. The second sheet holds only the
 * yellow-filled header row A to H that the import reads.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.controller.utils.FscFileUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * <b>发票管理导入模板导出</b>
 * 模板与发票信息导入(/fsc/import/invoiceInfo)对应：第1页为填写说明，第2页为发票信息，
 * 第2页首行为表头，A至H列依次为开票通知单号、发票类型、发票代码、发票号码、开票日期、价税合计、金额(不含税)、税额。
 */
@Component
public class FscExportInvoiceTemplateService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportInvoiceTemplateService.class);

    private String[] sheetNames = {"填写说明", "发票信息"};

    public void downloadData(HttpServletRequest request, HttpServletResponse response) {
        ExcelFile excel = new ExcelFile();
        // 填写说明
        int sheetIdx = excel.createSheet(sheetNames[0]);
        // Column A is widened to 100 so each one-cell note row stays readable.
        excel.setColumnWidth(sheetIdx, "A", 100);
        String[] notes = {
                "1、请在“发票信息”页填写发票数据，不要修改页名称和表头，不要增删页；",
                "2、开票通知单号、发票类型、发票代码、发票号码、开票日期、价税合计、金额(不含税)、税额均为必填；",
                "3、发票类型只能填写“增值税专用发票”或“增值税普通发票”；",
                "4、开票日期格式为yyyy-MM-dd，金额按数字填写；",
                "5、同一开票通知单下发票号码不能重复。"};
        for (String note : notes) {
            // Each note is its own single-cell row, 16 high.
            excel.addRow(sheetIdx, new String[]{note}, 16);
        }

        // 发票信息
        sheetIdx = excel.createSheet(sheetNames[1]);
        String[] titles = {"开票通知单号", "发票类型", "发票代码", "发票号码", "开票日期", "价税合计", "金额(不含税)", "税额"};
        String[] headCellFormat = new String[titles.length];
        // Applies the format to columns A to H, with YELLOW's POI colour index as the fill.
        excel.setArrayValueByNames(headCellFormat, "S,CV," + IndexedColors.YELLOW.index + ",黑体:12",
                "A", "B", "C", "D", "E", "F", "G", "H");
        excel.setCellsFormat(sheetIdx, headCellFormat);
        // Eight widths, matching the eight titles in order.
        excel.setColumnsWidth(sheetIdx, new Integer[]{24, 18, 18, 18, 14, 14, 14, 14});
        excel.addRow(sheetIdx, titles, 16);

        String filename = FscFileUtils.processFilename(request, "发票信息导入模板");
        try {
            response.setContentType("application/x-download;charset=utf-8");
            response.setHeader("Content-Disposition", "attachment;filename=" + filename + ".xls");
            // An IOException is only logged, with nothing sent back to the client; the workbook is
            // closed either way.
            excel.saveAsOutStream(response.getOutputStream());
            LOGGER.debug("成功导出发票信息导入模板");
        } catch (IOException e) {
            LOGGER.error("导出发票信息导入模板失败", e);
        } finally {
            excel.close();
        }
    }
}
