/*
 * Builds a landscape PDF of the purchase receipts under one summary number and streams it to the
 * HTTP response. It keeps an in-memory copy of the same PDF and uploads that copy to file storage.
 * exportList asks the list service for the receipts under reqBO's applyNo, then calls the
 * single-receipt service once per entry and writes its head and rows as a stack of fixed-width
 * tables, one receipt per page. Any failure before or during drawing goes through failedMsg, which
 * writes an alert page in place of the PDF. Upload problems after the document is closed are only
 * logged.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.BusiExportListReceiptInfoService;
import com.zenronix.pfscext.api.busi.BusiExportReceiptInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.common.PDFShowPageFooterEvent;
import com.zenronix.pfscext.controller.utils.FscFileUtils;
import com.zenronix.pfscext.enums.YuanGuangBillType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * Spring-managed bean that holds only injected service references and keeps no per-request state,
 * so each call of exportList builds its own document, writers and buffer.
 */
@Component
public class FscExportReceiptInfoService {
    private static final Logger log = LoggerFactory.getLogger(FscExportReceiptInfoService.class);
    /**
     * Returns the head and rows for one receipt; it is called once per list entry inside the page
     * loop.
     */
    @Autowired
    private BusiExportReceiptInfoService busiExportReceiptInfoService;

    /**
     * Supplies the list of receipts under a summary number; the size of its result decides how
     * many pages are drawn.
     */
    @Autowired
    private BusiExportListReceiptInfoService busiExportListReceiptInfoService;

    /**
     * Resolves the storage name for the uploaded PDF from bill type, bill number and company.
     */
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    /**
     * 导出入库单批量打印
     *
     * @param response
     * @param reqBO    查询条件，须含汇总单号
     */
    public void exportList(HttpServletResponse response, BusiExportListReceiptInfoReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("reqBO=" + reqBO);
        }
        // Only applyNo is checked here; it goes unchanged into the list query, is printed on every
        // page and becomes the bill number of the uploaded file.
        if (reqBO.getApplyNo() == null) {
            log.error("汇总单号[applyNo]不能为空。reqBO=" + reqBO);
            failedMsg(response, "汇总单号[applyNo]不能为空");
            return;
        }
        //查询申请单HEAD
        List<BusiExportListReceiptInfoRsqBO> busiExportListReceiptInfoRsqBO = null;
        busiExportListReceiptInfoRsqBO = busiExportListReceiptInfoService.exportListReceiptInfo(reqBO);
        // An empty list ends the request before any PDF header is set, so the client gets the
        // alert page rather than an empty download.
        if (busiExportListReceiptInfoRsqBO.isEmpty()) {
            log.error("查询无数据，请检查。reqBO=" + reqBO);
            failedMsg(response, "查询无数据，请检查");
            return;
        }
        //创建PDF文档
        Document document = new Document(PageSize.A4.rotate(), -75f, -75f, 15f, 40f);

        //定义字体
        BaseFont baseFont = null;
        try {
            // STSong-Light with the UniGB-UCS2-H encoding is a non-embedded CJK font, needed so
            // the Chinese labels render; this one BaseFont backs the title font and every content
            // font created later.
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        } catch (Exception e1) {
            // The response output has not been touched yet, so failedMsg can write the alert
            // through getWriter directly.
            log.error("定义字体出错。reqBO=" + reqBO);
            failedMsg(response, "定义字体出错");
            return;
        }
        // titleFont is also handed to the page footer event below.
        Font titleFont = new Font(baseFont, 14, Font.BOLD);
        // Every full-width table below is divided into 22 columns, and the colspans added to each
        // one sum to exactly 22, so each table forms one complete row and the columns line up
        // vertically. For example, the item header is 1+2+8+1+1+1+1+2+2+1+2 = 22 and the subtotal
        // row is 17+2+1+2 = 22. A change to any span must be balanced elsewhere in the same table.
        final int COLUMNS = 22;

        //定义表头格式
        response.setHeader("Content-Disposition", "attachment;filename=receiptPDF.pdf");//以附件形式下载
        // Headers must be set before the writers open the response stream; the attachment
        // disposition makes the browser save the file as receiptPDF.pdf.
        response.setContentType("application/x-download");

        // Holds a second copy of the PDF, used for the upload after document.close.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //生成pdf
        try {
            // The same document gets two writers, so every element added is written both to the
            // response stream and to baos. Once the response output stream is obtained here, later
            // error messages can no longer use getWriter, which is why failedMsg has a byte-stream
            // fallback.
            PdfWriter writerStream = PdfWriter.getInstance(document, response.getOutputStream());
            PdfWriter.getInstance(document, baos);
            PDFShowPageFooterEvent event = new PDFShowPageFooterEvent(PageSize.A4.rotate(), titleFont, titleFont);
            // The footer event is registered only on the writer for the response stream.
            writerStream.setPageEvent(event);
        } catch (Exception e) {
            log.error("把pdf写到输出流出错。reqBO=" + reqBO);
            failedMsg(response, "把pdf写到输出流出错。");
            return;
        }

        // Opening must follow writer creation; the landscape A4 page with negative left and right
        // margins widens the area the tables can span.
        document.open();
        //循环申请单
        for (int i = 0; i < busiExportListReceiptInfoRsqBO.size(); i++) {
            //定义申请单查询接口入参bo
            BusiExportReceiptInfoReqBO busiExportReceiptInfoReqBO = new BusiExportReceiptInfoReqBO();
            // Copies matching properties from the list entry into the single-receipt query, so the
            // field names in the two BOs must agree for the lookup to be filled.
            BeanUtils.copyProperties(busiExportListReceiptInfoRsqBO.get(i), busiExportReceiptInfoReqBO);//定义入参
            //执行查询
            BusiExportReceiptInfoRspBO rspBO = null;
            try {
                rspBO = busiExportReceiptInfoService.exportReceiptInfo(busiExportReceiptInfoReqBO);
                // Any respCode other than "0000" stops the whole export: pages already drawn are
                // abandoned and the alert is written instead. A null response uses a fixed
                // message.
                if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                    failedMsg(response, rspBO == null ? "查询入库数据失败," : rspBO.getRespDesc());
                    return;
                }
            } catch (Exception e) {
                log.error("查询无数据，请检查。reqBO=" + reqBO, e);
                failedMsg(response, "查询无数据，请检查");
                return;
            }

            BusiExportHeadReceiptInfoRspBO head = rspBO.getHead();
            List<BusiExportRowReceiptInfoRspBO> rows = rspBO.getRows();

            //定义字体
            Font contentFont = null;
            //查询申请来源
            if ("4".equals(head.getSource())) {
                // Receipts whose source is "4" get a 10-point content font and a signature row at
                // the end of the page; all other sources use 8 points and no signature row.
                contentFont = new Font(baseFont, 10, Font.NORMAL);
            } else {
                contentFont = new Font(baseFont, 8, Font.NORMAL);
            }
            /**
             * 加工表格
             */
            //加表头
            PdfPTable titleTable = new PdfPTable(3);
            // The title table has 3 columns and receives 6 cells, giving two rows: company name,
            // blank, title on the first; blank, entry date, blank on the second. One cell object
            // is reconfigured for each add, so settings that are not changed, such as the fixed
            // height, carry over to the following blank cell.
            PdfPCell titleCell = new PdfPCell();
            //企业名称
            titleCell.setPhrase(new Phrase(head.getCompanyName(), contentFont));
            titleCell.setRowspan(1);//合并多行
            titleCell.setColspan(1);//合并多列
            titleCell.setBorder(0);
            titleCell.setFixedHeight(8);
            titleCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);//水平居中
            titleCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);//垂直居中
            titleTable.addCell(titleCell);

            titleCell.setPhrase(null);
            titleTable.addCell(titleCell);

            titleCell.setPhrase(new Phrase("物资采购验收入库单", titleFont));
            titleCell.setRowspan(1);//合并多行
            titleCell.setColspan(1);//合并多列
            titleCell.setBorder(0);
            titleCell.setFixedHeight(20);
            titleCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);//水平居中
            titleCell.setVerticalAlignment(Rectangle.ALIGN_BOTTOM);//垂直居下
            titleTable.addCell(titleCell);

            titleCell.setPhrase(null);
            titleTable.addCell(titleCell);
            //入库日期
            titleCell.setPhrase(new Phrase(head.getEntryDate(), contentFont));
            titleCell.setRowspan(1);//合并多行
            titleCell.setColspan(1);//合并多列
            titleCell.setBorder(0);
            titleCell.setFixedHeight(8);
            titleCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);//水平居中
            titleCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);//垂直居中
            titleTable.addCell(titleCell);

            titleCell.setPhrase(null);
            titleTable.addCell(titleCell);

            // Each table is added to the document as soon as it is built; a DocumentException
            // stops the export through failedMsg.
            try {
                document.add(titleTable);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            //加第二个表格
            PdfPTable table1 = new PdfPTable(6);

            // Six columns filled by three cells of span 2: entry number, the summary number taken
            // from reqBO, and the currency unit.
            PdfPCell cell11 = new PdfPCell();
            //空格
            cell11.setColspan(0);//合并多列
            cell11.setBorder(0);
            cell11.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell11.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            //入库单号
            cell11.setPhrase(new Phrase("入库单号：" + head.getEntryNo(), contentFont));
            cell11.setColspan(2);//合并多列
            cell11.setHorizontalAlignment(Rectangle.ALIGN_LEFT);//水平居左
            table1.addCell(cell11);
            //汇总单号
            cell11.setPhrase(new Phrase("入库汇总单号：" + reqBO.getApplyNo(), contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            //单位：元
            cell11.setPhrase(new Phrase("单位：元", contentFont));
            cell11.setColspan(2);
            table1.addCell(cell11);
            try {
                document.add(table1);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            //加第3个表格
            PdfPTable table2 = new PdfPTable(COLUMNS);
            //厂商名称
            PdfPCell cell21 = new PdfPCell(new Phrase("厂商名称", contentFont));
            // Supplier row: label 1 + name 12 + label 1 + notification number 8 = 22 columns. The
            // "" + prefix turns a null value into the text null rather than passing null to
            // Phrase.
            cell21.setColspan(1);
            cell21.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            cell21.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            table2.addCell(cell21);
            //参数
            cell21.setPhrase(new Phrase("" + head.getPurchaseName(), contentFont));
            cell21.setColspan(12);
            table2.addCell(cell21);
            //合同号
            cell21.setPhrase(new Phrase("合同号", contentFont));
            cell21.setColspan(1);
            table2.addCell(cell21);
            //参数
            cell21.setPhrase(new Phrase("" + head.getNotificationNo(), contentFont));
            cell21.setColspan(8);
            table2.addCell(cell21);
            try {
                document.add(table2);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            //加第4个表格
            PdfPTable table3 = new PdfPTable(COLUMNS);
            //需用单位
            PdfPCell cell31 = new PdfPCell(new Phrase("需用单位", contentFont));
            // Same 1+12+1+8 layout as the supplier row, with both value cells left empty.
            cell31.setColspan(1);
            cell31.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            cell31.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            table3.addCell(cell31);
            //参数
            cell31.setPhrase(new Phrase("", contentFont));
            cell31.setColspan(12);
            table3.addCell(cell31);
            //合同号
            cell31.setPhrase(new Phrase("合同号", contentFont));
            cell31.setColspan(1);
            table3.addCell(cell31);
            //参数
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

            //加第5个表格 ---- 表头
            // 定义单元格，用于填充物料信息表头
            PdfPTable headTable = new PdfPTable(COLUMNS);
            //序号
            PdfPCell headCell = new PdfPCell(new Phrase("序号", contentFont));
            // Item header; the span of each label matches the span of its value in the detail rows
            // below, so header and values share column edges.
            headCell.setColspan(1);
            headCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            headCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            headTable.addCell(headCell);
            //发票号码
            headCell.setPhrase(new Phrase("发票号码", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            //物资名称
            headCell.setPhrase(new Phrase("物资名称", contentFont));
            headCell.setColspan(8);
            headTable.addCell(headCell);
            //规格
            headCell.setPhrase(new Phrase("规格 ", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            //型号
            headCell.setPhrase(new Phrase("型号 ", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            //单位
            headCell.setPhrase(new Phrase("单位", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            //数量
            headCell.setPhrase(new Phrase("数量", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            //单价
            headCell.setPhrase(new Phrase("单价", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            //金额
            headCell.setPhrase(new Phrase("货款", contentFont));
            headCell.setColspan(2);
            headTable.addCell(headCell);
            //税率
            headCell.setPhrase(new Phrase("税率", contentFont));
            headCell.setColspan(1);
            headTable.addCell(headCell);
            //税金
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

            //加第5个表格 ---- 表体
            int count = 1;
            // One single-row table is built and added per item; count is declared inside the
            // receipt loop, so numbering restarts at 1 for each receipt.
            for (BusiExportRowReceiptInfoRspBO row : rows) {
                PdfPTable detailTable = new PdfPTable(COLUMNS);// 定义单元格，用于填充物料信息表格
                PdfPCell detailCell = new PdfPCell(new Phrase(count++ + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                detailTable.addCell(detailCell);

                // Alignment is set on every cell because the reused cell would otherwise keep the
                // previous one: text columns are centred or left-aligned, amount columns
                // right-aligned.
                detailCell.setPhrase(new Phrase(row.getInvoiceNo(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getItemName(), contentFont));
                detailCell.setColspan(8);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getSpec(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getModel(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getUnitName(), contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailTable.addCell(detailCell);

                // Quantity and tax percent are appended to "", so a number or a null prints as
                // text; the price and amount columns take their string values as given.
                detailCell.setPhrase(new Phrase(row.getQuantity() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getPurchaseUnitPrice(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getNotTaxAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getTaxPercent() + "", contentFont));
                detailCell.setColspan(1);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                detailTable.addCell(detailCell);

                detailCell.setPhrase(new Phrase(row.getTaxAmt(), contentFont));
                detailCell.setColspan(2);
                detailCell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                detailTable.addCell(detailCell);
                try {
                    document.add(detailTable);
                } catch (DocumentException e) {
                    log.error("pdf追加table出错。reqBO=" + reqBO);
                    failedMsg(response, "pdf追加table出错。");
                    return;
                }
            }

            //加第5个表格 ---- 成本小计
            PdfPTable table5 = new PdfPTable(COLUMNS);
            //成本小计
            PdfPCell cell51 = new PdfPCell(new Phrase("成本小计", contentFont));
            // The label spans 17 columns, the width from sequence number through unit price
            // (1+2+8+1+1+1+1+2 = 17). So the untaxed sum falls under the goods amount column, the
            // empty cell under tax rate, and the tax sum under tax.
            cell51.setColspan(17);
            cell51.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            cell51.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            table5.addCell(cell51);
            //参数
            cell51.setPhrase(new Phrase(head.getSumNotTaxAmt(), contentFont));
            cell51.setColspan(2);
            cell51.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            table5.addCell(cell51);
            //参数
            cell51.setPhrase(new Phrase("", contentFont));
            cell51.setColspan(1);
            cell51.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            table5.addCell(cell51);
            //参数
            cell51.setPhrase(new Phrase(head.getSumTaxAmt(), contentFont));
            cell51.setColspan(2);
            table5.addCell(cell51);
            try {
                document.add(table5);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            //加第6个表格 ---- 成本合计
            PdfPTable table6 = new PdfPTable(COLUMNS);
            //成本合计
            PdfPCell cell61 = new PdfPCell(new Phrase("成本合计", contentFont));
            cell61.setColspan(17);
            cell61.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            cell61.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            table6.addCell(cell61);
            //参数
            cell61.setPhrase(new Phrase(head.getSum(), contentFont));
            // The grand total spans the remaining 5 columns, covering goods amount, tax rate and
            // tax together (2+1+2).
            cell61.setColspan(5);
            table6.addCell(cell61);
            try {
                document.add(table6);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

            // Signature row only for source "4", matching the larger font chosen above.
            if ("4".equals(head.getSource())) {
                // 加审核人、制单人表格
                PdfPTable table7 = new PdfPTable(9);

                // Nine columns: a blank leading cell of span 1, the reviewer label across 6 and
                // the preparer name across 2; the fixed height of 30 and the missing border carry
                // to all three cells.
                PdfPCell cell71 = new PdfPCell(new Phrase("", contentFont));
                cell71.setColspan(1);
                cell71.setBorder(0);
                cell71.setFixedHeight(30);
                cell71.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
                cell71.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                table7.addCell(cell71);

                cell71.setPhrase(new Phrase("审核人：", contentFont));
                cell71.setColspan(6);
                table7.addCell(cell71);
                //参数
                cell71.setPhrase(new Phrase("制单人：" + head.getCreateUserName(), contentFont));
                cell71.setColspan(2);
                table7.addCell(cell71);
                try {
                    document.add(table7);
                } catch (DocumentException e) {
                    log.error("pdf追加table出错。reqBO=" + reqBO);
                    // This failure path writes a short text through getWriter directly instead of
                    // calling failedMsg.
                    response.setContentType("text/html;charset=utf-8");
                    try {
                        response.getWriter().print("生成pdf出错");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    return;
                }
            }
            // A new page is started after every receipt except the last: with 3 receipts the
            // breaks come after i = 0 and i = 1 only, so no trailing blank page is produced.
            if (busiExportListReceiptInfoRsqBO.size() != i + 1) {
                document.newPage();
            }
        }
        // Closing the document finishes output on both writers; after this, baos holds the
        // complete PDF.
        document.close();

        // 上传文件到OSS
        InputStream inputStream = null;
        try {
            // The upload reads the in-memory copy; if no stream is produced, the upload is
            // skipped.
            inputStream = FscFileUtils.outputStreamToInputStream(baos);
            if (inputStream != null) {
                BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                // The storage name is derived from the purchase-entry detail bill type, the
                // summary number as bill number, the first receipt's company and a .pdf suffix.
                nameReqBO.setBillTypeCode(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY_DETAIL.getCode());
                nameReqBO.setBillNo(reqBO.getApplyNo());
                // The attachment name uses the company of the first receipt in the list. On an
                // empty list returns earlier, so get(0) always has an entry here.
                nameReqBO.setCompanyId(busiExportListReceiptInfoRsqBO.get(0).getCompanyId());
                nameReqBO.setSuffixName(".pdf");
                BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);
                // Uploads under the resolved name; a non-blank returned name is taken as success
                // and only logged at debug level.
                String newFileName = FileProcessing.uploadFileByInputStream(nameRspBO.getAttachmentName(), inputStream, "", "PAY", false);
                if (StringUtils.hasText(newFileName)) {
                    log.debug("上传文件" + nameRspBO.getAttachmentName() + "到OSS成功");
                }
            }
        } catch (Exception e) {
            // Errors here are logged and not reported to the client, whose PDF has already been
            // written to the response.
            log.error("上传文件到OSS失败:" + e.getMessage());
        } finally {
            // The stream is closed in finally, whether or not the upload succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("关闭输入流出错:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Writes an HTML page whose script shows msg in an alert and then goes back in browser
     * history; the same text is also placed in a textarea.
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        response.setContentType("text/html;charset=utf-8");
        try {
            // 消息写入脚本和页面前先转义
            String text = String.valueOf(msg);
            // String.valueOf turns a null msg into the text null. The text is escaped once for the
            // JavaScript string inside the alert and separately for HTML inside the textarea,
            // since each context needs its own escaping.
            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");" +
                    "window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    JavaScriptUtils.javaScriptEscape(text), HtmlUtils.htmlEscape(text));
            try {
                // getWriter throws IllegalStateException when the output stream was already
                // obtained, which is the case once the PDF writers were created.
                response.getWriter().print(msg);
            } catch (IllegalStateException e) {
                // 输出流已被PDF占用时改用字节流写出
                if (!response.isCommitted()) {
                    // If nothing has been sent yet, reset drops the PDF headers and buffered bytes
                    // so the HTML replaces them; otherwise the message is appended after whatever
                    // was already committed.
                    response.reset();
                    response.setContentType("text/html;charset=utf-8");
                }
                // The page is encoded as UTF-8 to match the declared charset.
                response.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e1) {
            // I/O errors while writing the message are only printed; the caller returns either
            // way.
            e1.printStackTrace();
        }
    }
}
