/*
 * Turns outstock data fetched from business services into downloadable files written straight into
 * the HTTP response. exportOutstockInfo renders one note as a landscape PDF, or as an .xls sheet
 * through exportExcel when docType is "EXCEL". exportListOutstockInfoPDF fetches every entry of a
 * summary number and renders each note on its own PDF page. Once that document is closed, it
 * uploads a buffered copy under a name from the attachment name service. Both PDF paths and the
 * sheet lay their tables on the same 22-column grid, so a column's span must agree between
 * heading, detail and total rows. Failures before or during rendering go to failedMsg, which
 * writes a small HTML page that alerts the message and goes back.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.BusiExportListOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiExportOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.common.PDFShowPageFooterEvent;
import com.zenronix.pfscext.controller.utils.FscFileUtils;
import com.zenronix.pfscext.enums.YuanGuangBillType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * Spring singleton whose only fields are the logger and the injected services. Every document,
 * font, stream and workbook is local to a call, so concurrent requests share no mutable state held
 * here.
 */
@Component
public class FscExportOutstockInfoService {

    private static final Logger log = LoggerFactory.getLogger(FscExportOutstockInfoService.class);
    /**
     * Fetches the head and rows of one note. Both public methods call it, and a response counts as
     * success only when its respCode is "0000".
     */
    @Autowired
    private BusiExportOutstockInfoService busiExportOutstockInfoService;
    /**
     * Returns the entries behind a summary number. Each entry's properties are copied into a
     * single-note request before that note is fetched again.
     */
    @Autowired
    private BusiExportListOutstockInfoService busiExportListOutstockInfoService;
    /**
     * Supplies the attachment name under which the buffered copy of the summary PDF is uploaded.
     */
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    /**
     * Validates the request, fetches one note, then writes either a PDF or an .xls file into the
     * response. Every early return comes after failedMsg has written an error page, so the caller
     * gets either a file or that page. The PDF is built in a fixed order: headers, writer, page
     * event, open, one table per block, then close.
     */
    public void exportOutstockInfo(HttpServletResponse response, BusiExportOutstockInfoReqBO reqBO) {
        log.debug("reqBO=" + reqBO);
        // Only null is rejected; an empty outstock number still reaches the service.
        if (reqBO.getOutstockNo() == null) {
            log.error("出库单号[outstockNo]不能为空。reqBO=" + reqBO);
            failedMsg(response, "出库单号[outstockNo]不能为空");
            return;
        }
        BusiExportOutstockInfoRspBO rspBO = null;
        try {
            rspBO = busiExportOutstockInfoService.exportOutstockInfo(reqBO);
            // A null response gets a fixed message, and a non-"0000" code passes the service's own
            // description to the user. In both cases no PDF or sheet has been started yet, so the
            // error page is the whole response.
            if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                failedMsg(response, rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                return;
            }
        } catch (Exception e) {
            // Any exception from the service, checked or unchecked, is logged with its stack trace
            // and turned into the generic no-data message.
            log.error("查询无数据，请检查。reqBO=" + reqBO, e);
            failedMsg(response, "查询无数据，请检查");
            return;
        }
        // The rows list is iterated below without a null check. An empty list still gives a file
        // with headings and totals but no detail rows.
        BusiExportHeadOutstockInfoRspBO head = rspBO.getHead();
        List<BusiExportRowOutstockInfoRspBO> rows = rspBO.getRows();
        // The literal is compared first, so a null docType, like any value other than "EXCEL",
        // selects the PDF branch.
        if (!"EXCEL".equals(reqBO.getDocType())) {
            BaseFont baseFont = null;
            try {
                // STSong-Light with the UniGB-UCS2-H encoding is a CJK font that iText loads from
                // its Asian font resources, and the Chinese labels below render only through it.
                // If creation fails, the error page is written before any PDF header is set.
                baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            } catch (Exception e) {
                log.error("定义字体出错。reqBO=" + reqBO);
                failedMsg(response, "定义字体出错");
                return;
            }
            com.itextpdf.text.Font titleFont = null;
            // The 14pt bold font is used for the document title and is passed to the footer event
            // for both of its font arguments. All other text uses the 8pt plain font.
            titleFont = new Font(baseFont, 14, Font.BOLD);
            com.itextpdf.text.Font contentFont = null;
            contentFont = new Font(baseFont, 8, Font.NORMAL);
            // Every wide table below has 22 columns, and the colspans in each of its rows add up
            // to exactly that. For example, the heading row is 1+8+2+1+1+2+2+2+1+2 = 22. Changing
            // one span means changing another in the same row to keep the total at 22.
            final int COLUMNS = 22;
            // A4 is rotated to landscape. The left and right margins are negative, which widens
            // the usable width from which each table takes its share.
            Document document = new Document(PageSize.A4.rotate(), -75, -75, 15, 40);
            // Headers are set before the writer touches the output stream, because they cannot
            // change once the response is committed. The head's outstock number goes into the
            // filename as is, with no encoding.
            response.setHeader("Content-Disposition", "attachment;filename=" + head.getOutstockNo() + ".pdf");
            response.setContentType("application/x-download");
            try {
                // Binds the document to the servlet output stream. From here on, getWriter on this
                // response throws IllegalStateException, which is the case failedMsg falls back
                // from.
                PdfWriter writer = PdfWriter.getInstance(document, response.getOutputStream());
                // The event is registered before document.open so that it is in place from the
                // first page. It receives the rotated page size and the title font.
                PDFShowPageFooterEvent event = new PDFShowPageFooterEvent(PageSize.A4.rotate(), titleFont, titleFont);
                writer.setPageEvent(event);
            } catch (Exception e) {
                log.error("把pdf写到输出流出错。reqBO=" + reqBO);
                failedMsg(response, "把pdf写到输出流出错");
                return;
            }
            // open must follow getInstance and setPageEvent, and every document.add must come
            // after it; iText rejects content added to a document that is not yet open.
            document.open();
            // 表头
            PdfPTable titleTable = new PdfPTable(1);
            // Each block of the note is its own PdfPTable added in sequence, so the blocks stack
            // vertically and can be reordered independently. This one-column table centres the
            // company name in a borderless 30pt cell.
            PdfPCell titleCell = new PdfPCell(new Phrase(head.getCompanyName(), contentFont));
            titleCell.setColspan(1);
            titleCell.setBorder(0);
            titleCell.setFixedHeight(30);
            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable.addCell(titleCell);
            // A DocumentException here can occur after PDF bytes have already been sent. failedMsg
            // then takes its byte-stream path, and its page may follow part of a PDF in the same
            // response.
            try {
                document.add(titleTable);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable titleTable1 = new PdfPTable(1);
            PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售出库单", titleFont));
            titleCell1.setColspan(1);
            titleCell1.setBorder(0);
            titleCell1.setFixedHeight(30);
            titleCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable1.addCell(titleCell1);
            try {
                document.add(titleTable1);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable titleTable2 = new PdfPTable(1);
            PdfPCell titleCell2 = new PdfPCell(new Phrase(head.getOutstockDate(), contentFont));
            titleCell2.setColspan(1);
            titleCell2.setBorder(0);
            titleCell2.setFixedHeight(20);
            titleCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable2.addCell(titleCell2);
            try {
                document.add(titleTable2);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // Four equal columns hold two cells of span 2, so the note number and the currency
            // note each take half the width. The setColspan(0) is overridden before the first add.
            PdfPTable table1 = new PdfPTable(4);
            PdfPCell cell11 = new PdfPCell();
            cell11.setColspan(0);
            cell11.setBorder(0);
            cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
            // One PdfPCell is reused for several cells. addCell takes the cell's phrase, span and
            // alignment as they are at that call, so each setting must come before the add it is
            // meant for. A setting also carries over to later adds unless it is changed.
            cell11.setPhrase(new Phrase("出库单号：" + head.getOutstockNo(), contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            cell11.setPhrase(new Phrase("金额单位：元", contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            try {
                document.add(table1);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            // Spans 1+12+1+8 = 22: supplier label, supplier name, contract label, contract number.
            PdfPTable table2 = new PdfPTable(COLUMNS);
            PdfPCell cell21 = new PdfPCell(new Phrase("厂商名称", contentFont));
            cell21.setColspan(1);
            cell21.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase(head.getSupplierName(), contentFont));
            cell21.setColspan(12);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase("合同号", contentFont));
            cell21.setColspan(1);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase(head.getContractNumber(), contentFont));
            cell21.setColspan(8);
            table2.addCell(cell21);
            try {
                document.add(table2);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            // Uses the same 1+12+1+8 layout as the supplier row, but the contract label in the
            // purchaser row is followed by an empty cell.
            PdfPTable table3 = new PdfPTable(COLUMNS);
            PdfPCell cell31 = new PdfPCell(new Phrase("需用单位", contentFont));
            cell31.setColspan(1);
            cell31.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell31.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase(head.getPurchaseName(), contentFont));
            cell31.setColspan(12);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase("合同号", contentFont));
            cell31.setColspan(1);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase("", contentFont));
            cell31.setColspan(8);
            table3.addCell(cell31);
            try {
                document.add(table3);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // These heading spans fix the column positions that each detail row and both total
            // rows must line up with. The spans are: sequence 1, name 8, spec 2, unit 1, quantity
            // 1, cost 2, unit price 2, goods amount 2, tax rate 1, tax 2.
            PdfPTable headTable = new PdfPTable(COLUMNS);
            PdfPCell headCell = new PdfPCell(new Phrase("序号", contentFont));
            headCell.setColspan(1);
            headCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("物资名称", contentFont));
            headCell.setColspan(8);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("规格型号 ", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("单位", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("数量", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("成本", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("单价", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("货款", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("税率", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("税金", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            try {
                document.add(headTable);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // Each row becomes its own 22-column table, so a page break can fall between any two
            // rows. Sequence, tax rate and tax amount become text by concatenation with "", so a
            // null there prints as the word null. The other fields are passed to Phrase directly.
            for (BusiExportRowOutstockInfoRspBO row : rows) {
                PdfPTable detailTable = new PdfPTable(COLUMNS);
                PdfPCell detailCell = new PdfPCell(new Phrase(row.getSeq() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSkuName(), contentFont));
                detailCell.setColspan(8);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSpecModel(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getUnitName(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                // From quantity onward the cells are right-aligned so the numbers line up at the
                // right edge. Alignment is set on every cell because the reused cell keeps
                // whatever was set last.
                detailCell.setPhrase(new Phrase(row.getQuantity(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSaleUnitPrice(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getUntaxAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getTaxRate() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getTaxAmt() + "", contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                try {
                    document.add(detailTable);
                } catch (DocumentException e) {
                    log.error("pdf追加table出错。reqBO=" + reqBO);
                    failedMsg(response, "pdf追加table出错。");
                    return;
                }
            }

            // Subtotal row, 13+2+2+2+1+2 = 22. The 13-wide label covers sequence through quantity
            // (1+8+2+1+1). The sums therefore land under cost, goods amount and tax, with blank
            // cells under unit price and tax rate.
            PdfPTable table5 = new PdfPTable(COLUMNS);
            PdfPCell cell51 = new PdfPCell(new Phrase("成本小计", contentFont));
            cell51.setColspan(13);
            cell51.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell51.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase(head.getSumCost() + "", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase("", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase(head.getSumUntaxAmt() + "", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase("", contentFont));
            cell51.setColspan(1);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            // No alignment call here: the tax sum inherits ALIGN_RIGHT from the previous cell.
            cell51.setPhrase(new Phrase(head.getSumTaxAmt() + "", contentFont));
            cell51.setColspan(2);
            table5.addCell(cell51);
            try {
                document.add(table5);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // Total row, 13+2+2+5 = 22. The overall sum sits under cost and the invoice-total
            // label under unit price. The invoice sum spans goods amount, tax rate and tax
            // (2+1+2).
            PdfPTable table6 = new PdfPTable(COLUMNS);
            PdfPCell cell61 = new PdfPCell(new Phrase("成本合计", contentFont));
            cell61.setColspan(13);
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell61.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table6.addCell(cell61);
            cell61.setPhrase(new Phrase(head.getSum(), contentFont));
            cell61.setColspan(2);
            cell61.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table6.addCell(cell61);
            cell61.setPhrase(new Phrase("发票合计", contentFont));
            cell61.setColspan(2);
            cell61.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table6.addCell(cell61);
            cell61.setPhrase(new Phrase(head.getSumAmt(), contentFont));
            cell61.setColspan(5);
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);
            table6.addCell(cell61);
            try {
                document.add(table6);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // close completes the PDF and flushes it to the response. The early returns above
            // leave without reaching this call.
            document.close();
        } else {
            // The sheet uses the same 22-column grid as the PDF. The outstock number, already
            // checked for null, becomes the download name.
            final int LENGTH = 22;
            String sheetName = "物资销售出库单";
            String fileName = reqBO.getOutstockNo();
            String[] headers = {"序号", "物资名称", "规格型号", "单位", "数量", "成本", "单价", "货款", "税率", "税金"};
            // These widths sum to 21, yet the headings fill 22 columns because the merge loop's
            // first range runs from column 0 to its width. So sequence takes 0-1, name 2-7, spec
            // 8-9, unit 10 and quantity 11, then cost 12-13 through tax 20-21.
            int[] headColumnSize = {1, 6, 2, 1, 1, 2, 2, 2, 2, 2};
            // ObjectToMapUtil reads these names from the row object's declared fields, position
            // for position with headers. A name that matches no field yields an empty cell rather
            // than an error.
            String[] fieldNames = {"seq", "skuName", "specModel", "unitName", "quantity", "amt", "saleUnitPrice", "untaxAmt", "taxRate", "taxAmt"};
            exportExcel(fileName, sheetName, headers, headColumnSize, rows, head, fieldNames, LENGTH, response);
        }
    }

    /**
     * Builds one multi-page PDF from every note behind a summary number and streams it to the
     * client while keeping a byte copy for upload. The list service call is outside any try, so
     * its exceptions leave this method. Rendering must run to the end before the upload starts;
     * any early return skips the upload.
     */
    public void exportListOutstockInfoPDF(HttpServletResponse response, BusiExportListOutstockInfoReqBO reqBO) {
        log.info("reqBO=" + reqBO);
        // Only null is rejected. The summary number is also printed on every page and used as the
        // bill number of the uploaded copy.
        if (reqBO.getTotalNo() == null) {
            log.error("汇总单号[totalNo]不能为空。reqBO=" + reqBO);
            failedMsg(response, "汇总单号[totalNo]不能为空");
            return;
        }
        List<BusiExportListOutstockInfoRsqBO> busiExportListOutstockInfoRsqBO = null;
        busiExportListOutstockInfoRsqBO = busiExportListOutstockInfoService.exportListOutstockInfo(reqBO);
        // An empty list ends the request before any PDF header or writer exists, so the error page
        // is written the normal way.
        if (busiExportListOutstockInfoRsqBO.isEmpty()) {
            log.error("查询无数据，请检查。reqBO=" + reqBO);
            failedMsg(response, "查询无数据，请检查");
            return;
        }
        // Same landscape A4 as the single export, but the negative side margins are smaller, so
        // the tables here come out a little narrower.
        Document document = new Document(PageSize.A4.rotate(), -60, -60, 15, 40);
        BaseFont baseFont = null;
        try {
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        } catch (Exception e) {
            log.error("定义字体出错。reqBO=" + reqBO);
            failedMsg(response, "定义字体出错");
            return;
        }

        com.itextpdf.text.Font titleFont = null;
        titleFont = new Font(baseFont, 14, Font.BOLD);
        final int COLUMNS = 22;
        // The download name is fixed here, unlike the single export, which uses the outstock
        // number.
        response.setHeader("Content-Disposition", "attachment;filename=" + "outstockPDF.pdf");
        response.setContentType("application/x-download");
        // In-memory copy of the whole PDF. It is filled alongside the response and read for upload
        // after close.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Two writers listen to the same document, so every page goes to both the response and
            // baos. The page event is set only on the writer for the response; the writer on baos
            // has no event registered.
            PdfWriter writer = PdfWriter.getInstance(document, response.getOutputStream());
            PdfWriter.getInstance(document, baos);
            PDFShowPageFooterEvent event = new PDFShowPageFooterEvent(PageSize.A4.rotate(), titleFont, titleFont);
            writer.setPageEvent(event);
        } catch (Exception e) {
            log.error("把pdf写到输出流出错。reqBO=" + reqBO);
            failedMsg(response, "把pdf写到输出流出错");
            return;
        }
        // Both writers must be attached before open, or one of them would miss the pages.
        document.open();
        // For every entry, the full note is fetched again and rendered. A failure on any entry
        // ends the whole export with its message.
        for (int i = 0; i < busiExportListOutstockInfoRsqBO.size(); i++) {
            BusiExportOutstockInfoReqBO busiExportOutstockInfoReqBO = new BusiExportOutstockInfoReqBO();
            // BeanUtils copies every property with a matching name and compatible type from the
            // list entry into a single-note request. Properties without a counterpart stay unset.
            BeanUtils.copyProperties(busiExportListOutstockInfoRsqBO.get(i), busiExportOutstockInfoReqBO);
            //跟据出库单号循环调用物资销售出库单
            BusiExportOutstockInfoRspBO rspBO = null;
            try {
                rspBO = busiExportOutstockInfoService.exportOutstockInfo(busiExportOutstockInfoReqBO);
                if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                    failedMsg(response, rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                    return;
                }
            } catch (Exception e) {
                log.error("查询无数据，请检查。reqBO=" + reqBO, e);
                failedMsg(response, "查询无数据，请检查");
                return;
            }
            BusiExportHeadOutstockInfoRspBO head = rspBO.getHead();
            List<BusiExportRowOutstockInfoRspBO> rows = rspBO.getRows();
            com.itextpdf.text.Font contentFont = null;
            // The same source test further down adds the signature row, so a "4" note gets both
            // the 10pt text and that row. Every other note gets 8pt text, as in the single export.
            if (head.getSource().equals("4")) {        //来源为4时字体放大
                contentFont = new Font(baseFont, 10, Font.NORMAL);
            } else {
                contentFont = new Font(baseFont, 8, Font.NORMAL);
            }

            // 表头
            PdfPTable titleTable = new PdfPTable(1);
            // These head blocks repeat the single export's layout for each note, each on its own
            // page.
            PdfPCell titleCell = new PdfPCell(new Phrase(head.getCompanyName(), contentFont));
            titleCell.setColspan(1);
            titleCell.setBorder(0);
            titleCell.setFixedHeight(30);
            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable.addCell(titleCell);
            try {
                document.add(titleTable);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable titleTable1 = new PdfPTable(1);
            PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售出库单", titleFont));
            titleCell1.setColspan(1);
            titleCell1.setBorder(0);
            titleCell1.setFixedHeight(30);
            titleCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable1.addCell(titleCell1);
            try {
                document.add(titleTable1);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable titleTable2 = new PdfPTable(1);
            PdfPCell titleCell2 = new PdfPCell(new Phrase(head.getOutstockDate(), contentFont));
            titleCell2.setColspan(1);
            titleCell2.setBorder(0);
            titleCell2.setFixedHeight(20);
            titleCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            titleTable2.addCell(titleCell2);
            try {
                document.add(titleTable2);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            // Six columns in three pairs: the outstock number, the summary number and the currency
            // note each take a third of the width.
            PdfPTable table1 = new PdfPTable(6);
            PdfPCell cell11 = new PdfPCell();
            cell11.setColspan(0);
            cell11.setBorder(0);
            cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell11.setPhrase(new Phrase("出库单号：" + head.getOutstockNo(), contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            // The summary number comes from the caller's request, not from the fetched note.
            cell11.setPhrase(new Phrase("出库汇总单号：" + reqBO.getTotalNo(), contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            cell11.setPhrase(new Phrase("金额单位：元", contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            try {
                document.add(table1);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            PdfPTable table2 = new PdfPTable(COLUMNS);
            PdfPCell cell21 = new PdfPCell(new Phrase("厂商名称", contentFont));
            cell21.setColspan(1);
            cell21.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase(head.getSupplierName(), contentFont));
            cell21.setColspan(12);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase("合同号", contentFont));
            cell21.setColspan(1);
            table2.addCell(cell21);
            cell21.setPhrase(new Phrase(head.getContractNumber(), contentFont));
            cell21.setColspan(8);
            table2.addCell(cell21);
            try {
                document.add(table2);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            PdfPTable table3 = new PdfPTable(COLUMNS);
            PdfPCell cell31 = new PdfPCell(new Phrase("需用单位", contentFont));
            cell31.setColspan(1);
            cell31.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell31.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase(head.getPurchaseName(), contentFont));
            cell31.setColspan(12);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase("合同号", contentFont));
            cell31.setColspan(1);
            table3.addCell(cell31);
            cell31.setPhrase(new Phrase("", contentFont));
            cell31.setColspan(8);
            table3.addCell(cell31);
            try {
                document.add(table3);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable headTable = new PdfPTable(COLUMNS);
            PdfPCell headCell = new PdfPCell(new Phrase("序号", contentFont));
            headCell.setColspan(1);
            headCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("物资名称", contentFont));
            headCell.setColspan(8);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("规格型号 ", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("单位", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("数量", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("成本", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("单价", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("货款", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("税率", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            headCell.setPhrase(new Phrase("税金", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            try {
                document.add(headTable);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            // The detail and total rows mirror the single export cell for cell, so a column change
            // there must be made here as well.
            for (BusiExportRowOutstockInfoRspBO row : rows) {
                PdfPTable detailTable = new PdfPTable(COLUMNS);
                PdfPCell detailCell = new PdfPCell(new Phrase(row.getSeq() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSkuName(), contentFont));
                detailCell.setColspan(8);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSpecModel(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getUnitName(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getQuantity(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getSaleUnitPrice(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getUntaxAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getTaxRate() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                detailCell.setPhrase(new Phrase(row.getTaxAmt() + "", contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                try {
                    document.add(detailTable);
                } catch (DocumentException e) {
                    log.error("pdf追加table出错。reqBO=" + reqBO);
                    failedMsg(response, "pdf追加table出错。");
                    return;
                }
            }

            PdfPTable table5 = new PdfPTable(COLUMNS);
            PdfPCell cell51 = new PdfPCell(new Phrase("成本小计", contentFont));
            cell51.setColspan(13);
            cell51.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell51.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase(head.getSumCost() + "", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase("", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase(head.getSumUntaxAmt() + "", contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase("", contentFont));
            cell51.setColspan(1);
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table5.addCell(cell51);
            cell51.setPhrase(new Phrase(head.getSumTaxAmt() + "", contentFont));
            cell51.setColspan(2);
            table5.addCell(cell51);
            try {
                document.add(table5);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            PdfPTable table6 = new PdfPTable(COLUMNS);
            PdfPCell cell61 = new PdfPCell(new Phrase("成本合计", contentFont));
            cell61.setColspan(13);
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell61.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table6.addCell(cell61);
            cell61.setPhrase(new Phrase(head.getSum(), contentFont));
            cell61.setColspan(2);
            cell61.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table6.addCell(cell61);

            cell61.setPhrase(new Phrase("发票合计", contentFont));
            cell61.setColspan(2);
            cell61.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table6.addCell(cell61);

            cell61.setPhrase(new Phrase(head.getSumAmt(), contentFont));
            cell61.setColspan(5);
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);
            table6.addCell(cell61);
            try {
                document.add(table6);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }
            //来源为4时追加签字栏
            if (head.getSource().equals("4")) {

                // Twenty columns rather than 22. A borderless 30pt blank cell of span 1 comes
                // first, then the department head (8), outstock user (7) and document maker (4):
                // 1+8+7+4 = 20. The cell stays borderless for all four adds.
                PdfPTable table7 = new PdfPTable(20);
                PdfPCell cell71 = new PdfPCell(new Phrase("", contentFont));
                cell71.setColspan(1);
                cell71.setBorder(0);
                cell71.setFixedHeight(30);
                table7.addCell(cell71);
                cell71.setPhrase(new Phrase("部门主管：", contentFont));
                cell71.setColspan(8);
                table7.addCell(cell71);
                cell71.setPhrase(new Phrase("出库：" + head.getOutstockUserName(), contentFont));
                cell71.setColspan(7);
                table7.addCell(cell71);
                cell71.setPhrase(new Phrase("制单：" + head.getUserName(), contentFont));
                cell71.setColspan(4);
                table7.addCell(cell71);
                try {
                    document.add(table7);
                } catch (DocumentException e) {
                    log.error("pdf追加table出错。reqBO=" + reqBO);
                    failedMsg(response, "pdf追加table出错。");
                    return;
                }
            }

            // A page break goes between notes but not after the last, so each note starts on a
            // fresh page and no break follows the final one.
            if (busiExportListOutstockInfoRsqBO.size() != i + 1) {
                document.newPage();
            }
        }
        // Closing finishes both writers, so baos now holds the complete PDF. This must happen
        // before the buffer is read.
        document.close();
        InputStream inputStream = null;
        try {
            // 使用封装的方法将ByteArrayOutputStream转换为InputStream
            inputStream = FscFileUtils.outputStreamToInputStream(baos);
            if (inputStream != null) {

                //根据规则获取文件名
                BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                // The name request combines the OUTSTOCK_TOTAL_OUTBOUND_DETAIL bill type code, the
                // summary number, the company of the first list entry and a .pdf suffix. Entries
                // from several companies still get the first entry's id.
                nameReqBO.setBillTypeCode(YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND_DETAIL.getCode());
                nameReqBO.setBillNo(reqBO.getTotalNo());
                nameReqBO.setCompanyId(busiExportListOutstockInfoRsqBO.get(0).getCompanyId());
                nameReqBO.setSuffixName(".pdf");
                // The response is used without a null or code check. Any exception from here on is
                // caught below and only logged.
                BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);

                // 上传附件到OSS
                String newFileName = FileProcessing.uploadFileByInputStream(nameRspBO.getAttachmentName(), inputStream, "", "PAY", false);
                if (StringUtils.hasText(newFileName)) {
                    log.debug("上传文件" + nameRspBO.getAttachmentName() + "到OSS成功");
                }
            }
        } catch (Exception e) {
            // 处理上传失败的异常
            log.error("上传文件到OSS失败:" + e.getMessage());
        } finally {
            // 关闭输入流以释放资源
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // 处理关闭输入流的异常
                    log.error("关闭输入流出错:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Writes an HTML page whose script alerts msg and then steps back in the browser history, with
     * msg also shown in a textarea. It handles both cases: being called before any output, and
     * being called after a PDF writer has taken the output stream.
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        // The container ignores this content type once the response is committed, so it takes
        // effect only for errors raised before any file bytes were sent.
        response.setContentType("text/html;charset=utf-8");
        try {
            // The message is escaped twice, once for each place it appears: JavaScript escaping
            // for the alert string inside double quotes, and HTML escaping for the textarea body.
            // For example, a double quote becomes a backslash-escaped quote in the script and
            // &quot; in the textarea.
            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");window.history.back();</script></head><body><textarea>%s</textarea></body></html>", JavaScriptUtils.javaScriptEscape(msg), HtmlUtils.htmlEscape(msg));
            try {
                // getWriter throws IllegalStateException when getOutputStream has already been
                // called on this response, as the PDF writers do.
                response.getWriter().print(msg);
            } catch (IllegalStateException e) {
                // 输出流已被PDF占用时改用字节流写出
                if (!response.isCommitted()) {
                    // reset clears headers and the buffered body only while nothing has been sent.
                    // If the response is already committed, the HTML bytes are appended after
                    // whatever PDF bytes have already gone out.
                    response.reset();
                    response.setContentType("text/html;charset=utf-8");
                }
                // UTF-8 bytes match the charset declared in the content type and in the meta tag.
                response.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // IOExceptions are printed and dropped, and the client then receives nothing further
            // from this method.
            e.printStackTrace();
        }
    }

    /**
     * Lays out an .xls sheet that mirrors the PDF: head rows 0-6, one row per item from row 7,
     * then two total rows, all 22 columns wide. Cells are created and styled before values and
     * merges are applied, so merged areas keep their borders. headers, headColumnSize and
     * fieldNames are index-aligned and must have the same length.
     */
    private void exportExcel(String fileName, String sheetName, String[] headers, int headColumnSize[], Collection<BusiExportRowOutstockInfoRspBO> dataSet, BusiExportHeadOutstockInfoRspBO head, String[] fieldNames, final int LENGTH, HttpServletResponse response) {
        log.debug("###############################start");
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFCellStyle titleStyle = getTitleStyle(workbook);
        HSSFCellStyle dataStyle = getDataStyle(workbook);
        HSSFSheet sheet = workbook.createSheet(sheetName);
        // Default width of 6 character units for all 22 columns; wider content relies on merged
        // regions.
        sheet.setDefaultColumnWidth(6);
        HSSFRow row = null;
        HSSFRow titleRow = null;
        HSSFCell cell = null;
        HSSFCell titleCell = null;
        // Rows 0 through 6 are created with all 22 cells, so every later getCell returns a cell.
        // Only row 1, the document title, gets the title style; the rest get the data style.
        for (int z = 0; z <= 6; z++) {
            titleRow = sheet.createRow(z);
            // 设置标题样式
            for (int x = 0; x <= LENGTH - 1; x++) {
                titleCell = titleRow.createCell(x);
                if (z == 1) {
                    titleCell.setCellStyle(titleStyle);
                } else {
                    titleCell.setCellStyle(dataStyle);
                }

            }
        }
        // Rows 0-2 each merge across the full width, for the company name, the document title and
        // the outstock date.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, LENGTH - 1));    // 添加titel标题栏
        titleRow = sheet.getRow(0);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue(head.getCompanyName());
        sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, LENGTH - 1));    // 添加titel标题栏
        titleRow = sheet.getRow(1);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("物资销售出库单");
        sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, LENGTH - 1));
        titleRow = sheet.getRow(2);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue(head.getOutstockDate());
        // Row 3 splits into a blank area (0-11), the outstock number (12-16) and the currency note
        // (17-21). Each value goes into the first cell of its merged region, which is the cell a
        // merged area displays.
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 0, 11));
        titleRow = sheet.getRow(3);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("");
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 12, 16));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue("出库单号：" + head.getOutstockNo());
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 17, LENGTH - 1));
        titleCell = titleRow.getCell(17);
        titleCell.setCellValue("金额单位：元");
        // Row 4 has the label in 0-1, the supplier in 2-11, the contract label alone in column 12
        // and the contract number in 13-21. Row 5 repeats this layout for the purchaser, with an
        // empty contract value.
        sheet.addMergedRegion(new CellRangeAddress(4, 4, 0, 1));
        titleRow = sheet.getRow(4);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("厂商名称");
        sheet.addMergedRegion(new CellRangeAddress(4, 4, 2, 11));
        titleCell = titleRow.getCell(2);
        titleCell.setCellValue(head.getSupplierName());
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue("合同号");
        sheet.addMergedRegion(new CellRangeAddress(4, 4, 13, LENGTH - 1));
        titleCell = titleRow.getCell(13);
        titleCell.setCellValue(head.getContractNumber());
        sheet.addMergedRegion(new CellRangeAddress(5, 5, 0, 1));
        titleRow = sheet.getRow(5);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("需用单位");
        sheet.addMergedRegion(new CellRangeAddress(5, 5, 2, 11));
        titleCell = titleRow.getCell(2);
        titleCell.setCellValue(head.getPurchaseName());
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue("合同号");
        sheet.addMergedRegion(new CellRangeAddress(5, 5, 13, LENGTH - 1));
        titleCell = titleRow.getCell(13);
        titleCell.setCellValue("");

        // Row 6 reuses the cells created above for the column headings.
        row = sheet.getRow(6);
        int mergeIndexStart = 0;
        int mergeIndexEnd = 0;
        for (short i1 = 0; i1 < headers.length; i1++) {
            // Each heading's range starts right after the previous range ends. Trace with widths
            // 1,6,2,...: sequence 0→1, name 2→7, spec 8→9, unit 10→10, quantity 11→11, cost 12→13,
            // and so on to tax 20→21. The mergeIndexEnd == 0 test fires only for the first
            // heading, so a first width of 0 would make the second heading start at column 0 too.
            mergeIndexStart = mergeIndexEnd == 0 ? 0 : mergeIndexEnd + 1;
            mergeIndexEnd = mergeIndexEnd + headColumnSize[i1];
            cell = row.getCell(mergeIndexStart);
            cell.setCellStyle(dataStyle);
            HSSFRichTextString text = new HSSFRichTextString(headers[i1]);
            cell.setCellValue(text);
            // Single-column ranges, here unit and quantity, are not merged, so no one-cell region
            // is added.
            if (mergeIndexEnd > mergeIndexStart) {
                CellRangeAddress region = new CellRangeAddress(6, 6, mergeIndexStart, mergeIndexEnd);
                sheet.addMergedRegion(region);
            }
        }

        // index tracks the last row written, so the items start at row 7.
        int index = 6;
        for (BusiExportRowOutstockInfoRspBO t : dataSet) {
            index++;
            row = sheet.createRow(index);
            cell = null;
            // All 22 cells are created and styled first, so the merged ranges below are bordered
            // throughout.
            for (int columnstart = 0; columnstart <= LENGTH - 1; columnstart++) {
                cell = row.createCell(columnstart);
                cell.setCellStyle(dataStyle);
            }
            // Field values are looked up by the names in fieldNames. A missing key or a null value
            // shows as an empty cell.
            Map<String, Object> dataMap = ObjectToMapUtil(t);

            mergeIndexStart = 0;
            mergeIndexEnd = 0;
            // Same range computation as the heading row, restarted for each item so that its cells
            // line up with the headings.
            for (short i = 0; i < headers.length; i++) {
                mergeIndexStart = mergeIndexEnd == 0 ? 0 : mergeIndexEnd + 1;
                mergeIndexEnd = mergeIndexEnd + headColumnSize[i];
                cell = row.getCell(mergeIndexStart);
                cell.setCellStyle(dataStyle);

                // Every value, numbers included, is written as text in its String.valueOf form.
                HSSFRichTextString text = new HSSFRichTextString(convertNullToString(dataMap.get(fieldNames[i])));
                cell.setCellValue(text);
                if (mergeIndexEnd > mergeIndexStart) {
                    CellRangeAddress region = new CellRangeAddress(index, index, mergeIndexStart, mergeIndexEnd);
                    sheet.addMergedRegion(region);
                }
            }
        }

        // Creates the two rows after the last item (index+1 and index+2) with styled cells, before
        // index is advanced to fill them. With no items, these are rows 7 and 8.
        for (int z = 0; z <= 1; z++) {
            int rowIndex = index + z + 1;
            titleRow = sheet.createRow(rowIndex);
            // 合计行样式
            for (int x = 0; x <= LENGTH - 1; x++) {
                titleCell = titleRow.createCell(x);
                titleCell.setCellStyle(dataStyle);

            }
        }
        index++;
        titleRow = sheet.getRow(index);
        // Subtotal row: label in 0-11 under sequence to quantity, cost sum in 12-13, blank in
        // 14-15 under unit price, goods sum in 16-17, blank in 18-19 under tax rate, tax sum in
        // 20-21. These are the same columns the headings occupy.
        sheet.addMergedRegion(new CellRangeAddress(index, index, 0, 11));
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("成本小计");
        sheet.addMergedRegion(new CellRangeAddress(index, index, 12, 13));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue(head.getSumCost());
        sheet.addMergedRegion(new CellRangeAddress(index, index, 14, 15));
        titleCell = titleRow.getCell(14);
        titleCell.setCellValue("");
        sheet.addMergedRegion(new CellRangeAddress(index, index, 16, 17));
        titleCell = titleRow.getCell(16);
        titleCell.setCellValue(head.getSumUntaxAmt());
        sheet.addMergedRegion(new CellRangeAddress(index, index, 18, 19));
        titleCell = titleRow.getCell(18);
        titleCell.setCellValue("");
        sheet.addMergedRegion(new CellRangeAddress(index, index, 20, 21));
        titleCell = titleRow.getCell(20);
        titleCell.setCellValue(head.getSumTaxAmt());

        // Total row: label in 0-11, overall sum in 12-13, invoice-total label in 14-15, invoice
        // sum across 16-21.
        index++;
        titleRow = sheet.getRow(index);
        sheet.addMergedRegion(new CellRangeAddress(index, index, 0, 11));
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("成本合计");
        sheet.addMergedRegion(new CellRangeAddress(index, index, 12, 13));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue(head.getSum());
        sheet.addMergedRegion(new CellRangeAddress(index, index, 14, 15));
        titleCell = titleRow.getCell(14);
        titleCell.setCellValue("发票合计");
        sheet.addMergedRegion(new CellRangeAddress(index, index, 16, 21));
        titleCell = titleRow.getCell(16);
        titleCell.setCellValue(head.getSumAmt());

        String encodedfileName = null;
        try {
            // Re-reads the UTF-8 bytes as ISO-8859-1 so that each byte survives the container
            // writing the header in ISO-8859-1; the browser then receives the name's UTF-8 bytes.
            // Both charsets are ones every Java platform must support.
            encodedfileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String fileType = ".xls";
        // The name is quoted so that spaces do not cut it short. The .xls extension matches the
        // binary format that HSSF writes.
        response.setHeader("Content-Disposition", "attachment;filename=\"" + encodedfileName + fileType + "\"");
        response.setContentType("application/x-download");
        try {
            // The whole workbook is serialized directly into the response. A write failure is only
            // printed, after the headers have already been set.
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The workbook is closed after writing whether or not the write succeeded.
                workbook.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        log.debug("###############################end");
    }

    /**
     * 设置标题样式
     */
    public static HSSFCellStyle getTitleStyle(HSSFWorkbook workbook) {
        // Thin borders, a solid white fill, horizontal centring only and a 10pt black font; used
        // only for row 1 of the sheet. Each call adds one new style and one new font to the
        // workbook.
        HSSFCellStyle titleStyle = workbook.createCellStyle();
        titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.WHITE.getIndex());
        titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        titleStyle.setBorderBottom(BorderStyle.THIN);
        titleStyle.setBorderLeft(BorderStyle.THIN);
        titleStyle.setBorderRight(BorderStyle.THIN);
        titleStyle.setBorderTop(BorderStyle.THIN);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        HSSFFont titleFont = workbook.createFont();
        titleFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        titleFont.setFontHeightInPoints((short) 10);
        titleStyle.setFont(titleFont);
        return titleStyle;
    }

    /**
     * Thin borders, a white fill, centring both ways and a 6pt black font; applied to every sheet
     * cell except the title row. Each call adds a new style and font, so it is called once per
     * workbook and the result reused.
     */
    public static HSSFCellStyle getDataStyle(HSSFWorkbook workbook) {
        HSSFCellStyle dataSetStyle = workbook.createCellStyle();
        dataSetStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.WHITE.getIndex());
        dataSetStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        dataSetStyle.setBorderBottom(BorderStyle.THIN);
        dataSetStyle.setBorderLeft(BorderStyle.THIN);
        dataSetStyle.setBorderRight(BorderStyle.THIN);
        dataSetStyle.setBorderTop(BorderStyle.THIN);
        dataSetStyle.setAlignment(HorizontalAlignment.CENTER);
        dataSetStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        HSSFFont dataSetFont = workbook.createFont();
        dataSetFont.setFontHeightInPoints((short) 6);
        dataSetFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        dataSetStyle.setFont(dataSetFont);
        return dataSetStyle;
    }

    /**
     * Maps each field declared directly on the object's runtime class to its current value, keyed
     * by field name. Inherited fields are not included, so fieldNames must name fields of the row
     * class itself. If reflection fails part way, the map holds only the fields read so far.
     */
    private static Map<String, Object> ObjectToMapUtil(Object obj) {
        Map<String, Object> reMap = new HashMap<String, Object>();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field subField = obj.getClass().getDeclaredField(fields[i].getName());
                // Needed to read private fields that have no getter.
                subField.setAccessible(true);
                Object o = subField.get(obj);
                reMap.put(fields[i].getName(), o);
            }
            return reMap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reMap;
    }

    /**
     * Turns null into an empty string and anything else into its String.valueOf text, so empty
     * sheet cells never show the word null.
     */
    private String convertNullToString(Object obj) {
        if (obj == null) {
            return "";
        }
        return String.valueOf(obj);
    }
}
