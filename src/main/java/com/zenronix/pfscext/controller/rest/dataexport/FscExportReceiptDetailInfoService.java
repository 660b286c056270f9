/*
 * Builds a landscape A4 PDF for one receipt summary number. It streams the PDF to the HTTP
 * response as a download and keeps the same bytes in memory for a later upload to OSS. The export
 * method first checks the summary number, sets up fonts and two writers, and queries the business
 * service. It then appends a title, a header strip, a column header, one table per entry with its
 * invoices, and a totals line. Any failure before the document is closed returns through
 * failedMsg, which writes an HTML alert page instead. After closing, the buffered bytes are
 * uploaded under a name fetched from the attachment-name service, and upload failures are only
 * logged.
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
import com.zenronix.pfscext.api.busi.BusiExportReceiptDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptDetailInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoRowVO;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * @desc: 导出收票汇总单详情信息PDF
 */
@Component
public class FscExportReceiptDetailInfoService {

    private static final Logger log = LoggerFactory.getLogger(FscExportReceiptDetailInfoService.class);

    /**
     * Supplies the entry rows, invoice lists, amount sums, documentation date and company id that
     * fill the PDF.
     */
    @Autowired
    private BusiExportReceiptDetailInfoService busiExportReceiptDetailInfoService;

    /**
     * Returns the attachment name under which the finished PDF is uploaded.
     */
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    /**
     * Headers are set and the response output stream is claimed before the data query runs. Every
     * later failure therefore reaches failedMsg after the binary stream is already in use, which
     * is why failedMsg has a byte-stream fallback.
     */
    public void exportReceiptDetailInfoPDF(HttpServletResponse response, BusiExportListReceiptInfoReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("reqBO=" + reqBO);
        }

        //汇总单号为必填参数
        if (reqBO.getApplyNo() == null) {
            // A null applyNo returns before any PDF setup, so the error page can still be written
            // through the response writer.
            log.error("汇总单号[applyNo]不能为空。reqBO=" + reqBO);
            this.failedMsg(response, "汇总单号[applyNo]不能为空");
            return;
        }

        //创建Document并制定pageSize横向和页边距
        Document document = new Document(PageSize.A4.rotate(), -75, -75, 15, 40);
        BaseFont baseFont = null;
        // STSong-Light with the UniGB-UCS2-H encoding lets iText draw the Chinese labels, and
        // NOT_EMBEDDED leaves the font out of the file; a failure to load it aborts before the
        // response stream is touched.
        try {
            //设置PDF中的字体
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);

        } catch (Exception e) {
            log.error("定义字体出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "定义字体出错");
            return;
        }

        //定义需要用到的字体样式
        Font textFont14 = new Font(baseFont, 14, Font.BOLD);
        Font textFont8 = new Font(baseFont, 8, Font.NORMAL);
        Font textFont10 = new Font(baseFont, 10, Font.BOLD);
        // COLUMNS is shared by the column header, every entry table and the totals table so their
        // cells line up; changing it means changing the cells each of those adds.
        int COLUMNS = 5;


        //2.设置浏览器行为
        response.setHeader("Content-Disposition", "attachment;filename=receiptPDF.pdf");
        response.setContentType("application/x-download");

        //把pdf字节流赋值给byteArrayOut，备用生成流上传至OSS
        ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();

        // Both writers listen to the same Document, so every later add and close goes to the
        // browser stream and to byteArrayOut at once; the footer event is registered on the
        // response writer alone.
        try {
            //3.将文档内容写到输出流(一份给浏览器下载，一份上传至OSS)
            PdfWriter writer = PdfWriter.getInstance(document, response.getOutputStream());
            PdfWriter.getInstance(document, byteArrayOut);
            //根据自定义的pdfBuilder生成页脚
            PDFShowPageFooterEvent pdfPageEvent = new PDFShowPageFooterEvent(PageSize.A4.rotate(), textFont10, textFont10);
            writer.setPageEvent(pdfPageEvent);
        } catch (Exception e) {
            log.error("把pdf写到输出流出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "把pdf写到输出流出错。");
            return;
        }

        document.open();

        BusiExportReceiptDetailInfoRsqBO rspBO = null;
        try {
            rspBO = busiExportReceiptDetailInfoService.exportReceiptDetailInfo(reqBO);
            // "0000" is the success code. A null result sends a fixed message to failedMsg, and
            // any other code sends the service's own description.
            if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                failedMsg(response, rspBO == null ? "查询入库数据失败," : rspBO.getRespDesc());
                return;
            }
        } catch (Exception e) {
            log.error("查询无数据，请检查。reqBO=" + reqBO, e);
            this.failedMsg(response, "查询无数据，请检查");
            return;
        }


        // rows is iterated without a null check, so the service must return a list; an empty one
        // yields only the headers and the totals line.
        List<BusiExportRowReceiptDetailInfoRspBO> rows = rspBO.getRows();

        PdfPTable titleTable1 = new PdfPTable(1);
        PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售入库单", textFont14));
        titleCell1.setColspan(1);
        titleCell1.setBorder(PdfPCell.NO_BORDER);
        titleCell1.setFixedHeight(30);
        titleCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        titleTable1.addCell(titleCell1);
        try {
            document.add(titleTable1);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "pdf追加table出错。");
            return;
        }

        // Seven columns are split 2 + 3 + 2 by the spans below: summary number on the left,
        // documentation date in the middle, currency unit note on the right.
        PdfPTable table1 = new PdfPTable(7);
        // One cell object is reused for all three entries; addCell takes the cell's current
        // phrase, span and alignment, so later changes don't alter cells already added.
        PdfPCell cell1 = new PdfPCell();
        cell1.setColspan(0);
        cell1.setBorder(PdfPCell.NO_BORDER);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);

        cell1.setPhrase(new Phrase("入库汇总单：" + reqBO.getApplyNo(), textFont8));
        cell1.setColspan(2);
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell1);

        cell1.setPhrase(new Phrase(rspBO.getDocumentationDate(), textFont8));
        cell1.setColspan(3);
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell1);

        cell1.setPhrase(new Phrase("金额单位：元", textFont8));
        cell1.setColspan(2);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table1.addCell(cell1);

        try {
            document.add(table1);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "pdf追加table出错。");
            return;
        }

        // The column header is its own table. Each table added afterwards also has COLUMNS
        // equal-width columns, so they stack into one grid.
        PdfPTable table2 = new PdfPTable(COLUMNS);
        PdfPCell cell2 = new PdfPCell(new Phrase("序号", textFont8));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("入库单单号", textFont8));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("发票", textFont8));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("货款", textFont8));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("税金", textFont8));
        table2.addCell(cell2);
        try {
            document.add(table2);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "pdf追加table出错。");
            return;
        }

        // count is post-incremented as each row is built, so the first entry shows 1, the next 2,
        // and so on.
        int count = 1;

        for (BusiExportRowReceiptDetailInfoRspBO row : rows) {
            List<PayInvoiceInfoRowVO> invoiceInfoList = row.getInvoiceInfoList();
            //左右合并的行数
            int rowSpacing = Math.max(1, invoiceInfoList.size());
            //根据rowSpacing得到合并行的高度
            int leftAndRightRowHeight = rowSpacing * 20;
            // With 3 invoices this gives a 60-high merged cell, matching three invoice lines of
            // height 20 (an 8-point line needs 16 with the cell padding).
            Float mergedRowHeight = (float) leftAndRightRowHeight;

            // Sequence number and entry number span rowSpacing rows. With invoices A, B and C, the
            // first row holds the sequence, the entry, and A's three values; the next two rows
            // fill only the three invoice columns beside the spanned cells.
            PdfPTable table3 = new PdfPTable(COLUMNS);
            PdfPCell cell3 = new PdfPCell(new Phrase(count++ + "", textFont8));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell3.setRowspan(rowSpacing);
            cell3.setFixedHeight(mergedRowHeight);
            table3.addCell(cell3);

            cell3.setPhrase(new Phrase(row.getEntryNo(), textFont8));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setRowspan(rowSpacing);
            cell3.setFixedHeight(mergedRowHeight);
            table3.addCell(cell3);

            for (PayInvoiceInfoRowVO payInvoiceInfo : invoiceInfoList) {

                cell3.setPhrase(new Phrase(payInvoiceInfo.getInvoiceNo(), textFont8));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                // Rowspan and height must be set back to 1 and 20 because the reused cell still
                // carries the merged values given to the two spanned cells.
                cell3.setRowspan(1);
                cell3.setFixedHeight(20);
                table3.addCell(cell3);

                cell3.setPhrase(new Phrase(payInvoiceInfo.getNotTaxAmt(), textFont8));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setRowspan(1);
                cell3.setFixedHeight(20);
                table3.addCell(cell3);

                cell3.setPhrase(new Phrase(payInvoiceInfo.getTaxAmt(), textFont8));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setRowspan(1);
                cell3.setFixedHeight(20);
                table3.addCell(cell3);
            }
            // With no invoices, rowSpacing is 1 and the inner loop adds nothing, so this pads the
            // three empty invoice columns and the entry still renders as a full row.
            table3.completeRow();

            try {
                document.add(table3);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO, e);
                this.failedMsg(response, "pdf追加table出错。");
                return;
            }
        }

        // In the totals row, the label spans the first three columns so the two sums fall under
        // the goods-amount and tax columns.
        PdfPTable table4 = new PdfPTable(COLUMNS);
        PdfPCell cell4 = new PdfPCell(new Phrase("合计：", textFont8));
        cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell4.setColspan(3);
        table4.addCell(cell4);

        cell4.setPhrase(new Phrase(rspBO.getNotTaxAmtSum(), textFont8));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setColspan(1);
        table4.addCell(cell4);

        cell4.setPhrase(new Phrase(rspBO.getTaxAmtSum(), textFont8));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setColspan(1);
        table4.addCell(cell4);

        try{
            document.add(table4);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            this.failedMsg(response, "pdf追加table出错。");
            return;
        }

        // Closing finishes both writers. This flushes the PDF to the browser and completes the
        // bytes in byteArrayOut, so the upload must come after this call or it would read an
        // unfinished file.
        document.close();

        //7、把pdf上传至OSS
        InputStream inputStream = null;
        try {
            //把文档输出流转换成文档输入流
            inputStream = FscFileUtils.outputStreamToInputStream(byteArrayOut);
            // If the conversion yields null, the upload is skipped without any log. Otherwise the
            // bill type, applyNo, the company id from the query result and the ".pdf" suffix make
            // up the attachment-name request.
            if (inputStream != null) {
                //通过入参调用封装好的接口，查询拼接好的文档名
                BusiGetYuanGuangAttachmentNameReqBO getYuanGuangAttachmentNameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                //入参设置 单据类型
                getYuanGuangAttachmentNameReqBO.setBillTypeCode(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY.getCode());
                //入参设置 单据编号
                getYuanGuangAttachmentNameReqBO.setBillNo(reqBO.getApplyNo());
                //入参设置 公司编码
                getYuanGuangAttachmentNameReqBO.setCompanyId(rspBO.getCompanyId());
                //入参设置 文档类型
                getYuanGuangAttachmentNameReqBO.setSuffixName(".pdf");
                //调用接口
                BusiGetYuanGuangAttachmentNameRspBO rspOBO = busiGetYuanGuangAttachmentNameService.query(getYuanGuangAttachmentNameReqBO);
                //得到拼接好的文件名
                String uploadSuccessName = FileProcessing.uploadFileByInputStream(rspOBO.getAttachmentName(), inputStream, "", "PAY", false);
                //检验是否上传成功
                if (StringUtils.hasText(uploadSuccessName)) {
                    // An empty returned name counts as a failed upload only in that this debug
                    // message is omitted; nothing else reacts to it.
                    if (log.isDebugEnabled()) {
                        log.debug("上传文件" + rspOBO.getAttachmentName() + "到OSS成功");
                    }
                }
            }
        } catch (Exception e) {
            // The download has already been sent by now, so upload errors, including a null
            // attachment-name response, are only logged and never reach the user.
            log.error("上传文件到OSS失败:" + e.getMessage());
        } finally {
            // The stream is closed whether or not the upload succeeded.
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
     * 异常处理
     *
     * @param response
     * @param msg
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        response.setContentType("text/html;charset=utf-8");
        try {
            String text = String.valueOf(msg);
            // The text is escaped twice, once for the JavaScript string in alert and once for the
            // HTML inside the textarea, so quotes and angle brackets in a service description stay
            // literal; a null message shows as "null".
            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");" +
                    "window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    JavaScriptUtils.javaScriptEscape(text), HtmlUtils.htmlEscape(text));
            try {
                // getWriter throws IllegalStateException once getOutputStream has been called,
                // which holds for every failure after the writers are created. The fallback then
                // writes the page as UTF-8 bytes.
                response.getWriter().print(msg);
            } catch (IllegalStateException e) {
                // 输出流已被PDF占用时改用字节流写出
                if (!response.isCommitted()) {
                    // Reset clears the attachment header and content type set earlier, so the type
                    // is set again. It runs only while nothing has been committed; otherwise the
                    // page bytes follow whatever was already sent.
                    response.reset();
                    response.setContentType("text/html;charset=utf-8");
                }
                response.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
            }

        } catch (IOException e) {
            // IO errors while writing the error page are only printed, so the caller sees no
            // exception.
            e.printStackTrace();
        }
    }

}
