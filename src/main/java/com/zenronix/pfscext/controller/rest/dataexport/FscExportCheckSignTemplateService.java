/*
 * Builds an import template workbook in memory and streams it to the HTTP response as a download.
 * It adds two merged title rows spanning columns A–B, then a header row with a serial-number
 * column and a billing-notice number column. The download filename comes from the sheet name,
 * encoded according to the browser's User-Agent.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.zenronix.pfscext.common.ExcelFile;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FscExportCheckSignTemplateService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FscExportCheckSignTemplateService.class);

	// ie浏览器
	private static final String MSIE = "msie";

	/**
	 * The single sheet name also serves as the second title row and as the download filename.
	 */
	private String[] sheetNames = { "开票通知单批量核对签收导入模板" };

	public void downloadData(HttpServletRequest request, HttpServletResponse response) {
		// 创建Excel文件
		ExcelFile excel = new ExcelFile(false);
		// 创建Sheet
		excel.createSheet(sheetNames[0]);
		// 首行标题
		int sheetIdx = 0;
		String[] mainHeadTitles = { "电子超市" };
		String[] mainHeadCellFormat = new String[mainHeadTitles.length];
		excel.setArrayValueByNames(mainHeadCellFormat,
				"S,CV," + IndexedColors.YELLOW.index + ",黑体:18", new String[] { "A" });
		excel.setCellsFormat(sheetIdx, mainHeadCellFormat);
		excel.addRow(sheetIdx, mainHeadTitles, 24);
		// 合并
		excel.mergeCell(sheetIdx, 0, "A", 0, "B");

		// 第二行标题
		String[] subHeadTitle = { sheetNames[0] };
		String[] subHeadFormat = new String[subHeadTitle.length];
		excel.setArrayValueByNames(subHeadFormat,
				"S,CV," + IndexedColors.YELLOW.index + ",黑体:18", new String[] { "A" });
		excel.setCellsFormat(sheetIdx, subHeadFormat);
		excel.addRow(sheetIdx, subHeadTitle, 24);
		// 合并
		excel.mergeCell(sheetIdx, 1, "A", 1, "B");

		// 第三行标题
		String[] titleHeads = { "序号", "开票通知单号码" };
		String[] headCellFormat = new String[titleHeads.length];
		excel.setArrayValueByNames(headCellFormat, "S,CV,,黑体:12", new String[] { "A", "B" });
		excel.setCellsFormat(sheetIdx, headCellFormat);
		// 列宽
		excel.setColumnWidth(sheetIdx, "A", 10);
		excel.setColumnWidth(sheetIdx, "B", 40);
		excel.addRow(sheetIdx, titleHeads, 16);

		try {

			response.setContentType("application/x-download;charset=utf-8");
			String nameX = request.getHeader("User-Agent");
			String name = null;
			// A missing User-Agent falls to the else branch; only agents containing "msie" get a
			// URL-encoded name.
			if (nameX != null && nameX.toLowerCase().contains(MSIE)) {
				name = URLEncoder.encode(sheetNames[sheetIdx], "utf-8");
			} else {
				// The UTF-8 bytes are re-read as ISO-8859-1. When the container writes the header
				// as ISO-8859-1, the original UTF-8 bytes reach the browser.
				name = new String(sheetNames[sheetIdx].getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
			}
			response.setHeader("Content-Disposition", "attachment;filename=" + name + ".xls");
			// 写完
			excel.saveAsOutStream(response.getOutputStream());
			LOGGER.debug("成功导出Excel数据供下载");
			
		} catch (Exception e) {
			// Failures are logged, not rethrown, so the caller gets no exception, and the response
			// may already be partly written.
			LOGGER.error("导出Excel数据失败", e);
		} finally {
			// Runs on both success and failure, so the workbook is closed in every case.
			excel.close();
		}
	
	}
}
