/*
 * Streams a blank .xls import template to the HTTP response as an attachment named with a
 * timestamp. The template has one sheet whose first row holds three bold, grey-filled, centred
 * header cells. Any failure is only logged, so the caller receives no error status or message.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FscExportReconcilitionInfoService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportReconcilitionInfoService.class);

    /**
     * The workbook is built in memory with POI's HSSF model and written straight to the servlet
     * output stream, and try-with-resources closes the workbook once writing ends.
     */
    public void downloadTemplate(HttpServletResponse response) {
        try {
            /* 表头结构 */
            List<String> titles = new ArrayList<>();
            titles.add("供应商");
            titles.add("外部订单号");
            titles.add("电商可结算金额");

            try (HSSFWorkbook workBook = new HSSFWorkbook()) {
                ServletOutputStream out = response.getOutputStream();
                // 文件名称
                String fileName = new StringBuilder("对账模板表导出")
                        .append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())).toString();
                // Re-decodes the platform-default bytes of the name as ISO-8859-1, so each byte
                // goes into the header unchanged instead of being rejected as a non-Latin
                // character.
                fileName = new String(fileName.getBytes(), "ISO-8859-1");
                // "attachment" makes browsers save the file rather than show it, and ".xls" is
                // added here because the name built above carries no extension.
                response.setHeader("Content-disposition", new StringBuilder("attachment; filename=").append(fileName).append(".xls").toString());
                // 创建表格
                HSSFSheet sheet = workBook.createSheet("导入对账订单模板");
                HSSFRow row = sheet.createRow(0);
                // Applies to every column that has no width of its own, so all three header
                // columns get the same width.
                sheet.setDefaultColumnWidth(20);
                // 设置表头样式
                HSSFCellStyle cellStyle = workBook.createCellStyle();
                cellStyle.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.index);
                cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                cellStyle.setAlignment(HorizontalAlignment.CENTER);
                cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                cellStyle.setBorderRight(BorderStyle.THIN);

                HSSFCellStyle cellStyle2 = workBook.createCellStyle();
                HSSFDataFormat dataFormat = workBook.createDataFormat(); //创建样式格式
                cellStyle2.setDataFormat(dataFormat.getFormat("@"));

                HSSFFont font = workBook.createFont();
                font.setFontName("宋体");
                font.setFontHeightInPoints((short) 11);
                font.setBold(true);
                cellStyle.setFont(font);
                HSSFCell hssfCell;
                // Column index equals list position, so supplier lands in column 0, external order
                // number in 1 and settleable amount in 2.
                for (int i = 0; i < titles.size(); i++) {
                    hssfCell = row.createCell(i);
                    hssfCell.setCellValue(titles.get(i));
                    hssfCell.setCellStyle(cellStyle);
                }

                // The whole workbook must be written before the stream is flushed and closed, or
                // the client receives a truncated file.
                workBook.write(out);

                out.flush();
                out.close();
            }
        } catch (Exception e) {
            LOGGER.error("下载对账订单模板服务异常", e);
        }
    }
}
