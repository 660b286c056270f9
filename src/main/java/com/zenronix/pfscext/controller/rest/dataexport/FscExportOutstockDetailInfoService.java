/*
 * Builds a landscape A4 PDF of outbound stock details for one summary number, streams it to the
 * HTTP response, and uploads an in-memory copy to file storage. exportOutstockDetailInfoPDF checks
 * the summary number, prepares the font and two writers, queries the rows, and adds a title, an
 * info line, a header row, one table per outstock row with its invoices, and a totals row. The
 * upload then asks another service for the attachment name. Any failure before the upload goes
 * through failedMsg, which writes an HTML alert page and ends the export. Writers must be bound
 * before document.open, and the document must be closed before the buffer is read.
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
import com.zenronix.pfscext.api.busi.BusiExportOutstockDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;
import com.zenronix.pfscext.common.PDFShowPageFooterEvent;
import com.zenronix.pfscext.controller.utils.FscFileUtils;
import com.zenronix.pfscext.enums.YuanGuangBillType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 出库明细信息（PDF格式导出）
 */
@Component
public class FscExportOutstockDetailInfoService {

    private static final Logger log = LoggerFactory.getLogger(FscExportOutstockDetailInfoService.class);

    @Autowired
    private BusiExportOutstockDetailInfoService busiExportOutstockDetailInfoService;
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;


    /**
     * 查询【出库明细信息】转PDF，并自动上传OSS
     * @param response 响应，PDF写入其中
     * @param reqBO 入参
     */
    public void exportOutstockDetailInfoPDF(HttpServletResponse response, BusiExportListOutstockInfoReqBO reqBO) {

        log.debug("reqBO=" + reqBO);
        // Only a null summary number is rejected here; an empty string passes and reaches the
        // query.
        if (reqBO.getTotalNo() == null) {
            log.error("汇总单号[totalNo]不能为空。reqBO=" + reqBO);
            failedMsg(response, "汇总单号[totalNo]不能为空");
            return;
        }

        //PDF文件大小为A4纸，横向：PageSize.A4.rotate()
        Document document = new Document(PageSize.A4.rotate(), -60, -60, 15, 40);
        BaseFont bfChinese = null;
        try {
            String fontName  = "STSong-Light";

            // STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font for simplified
            // Chinese. It is created unembedded (false), and every font below depends on it.
            bfChinese = BaseFont.createFont(fontName, "UniGB-UCS2-H", false);
        } catch (Exception e) {
            log.error("定义字体出错。reqBO=" + reqBO, e);
            failedMsg(response, "定义字体出错");
            return;
        }
        Font titleFont = new Font(bfChinese, 14, Font.BOLD);
        Font contentFont = new Font(bfChinese, 8, Font.NORMAL);
        Font contentFont2 = new Font(bfChinese, 10, Font.BOLD);

        // Data tables have six columns; the info line uses COLUMNS + 1 so its spans 3 + 2 + 2 fill
        // it exactly.
        int COLUMNS = 6;

        // Headers are set before any PDF bytes are written, and the file name is fixed for every
        // summary number.
        response.setHeader("Content-Disposition", "attachment;filename=" + "outstockPDF.pdf");
        response.setContentType("application/x-download");

        /** 另存一份PDF内容，用于上传OSS **/
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PdfWriter writer = null;
        try {
            // Both writers listen to the same Document, so each element added later is written to
            // the response stream and to baos at once.
            writer = PdfWriter.getInstance(document, response.getOutputStream());
            PdfWriter.getInstance(document, baos);
            PDFShowPageFooterEvent event = new PDFShowPageFooterEvent(PageSize.A4.rotate(), contentFont2, contentFont2);
            writer.setPageEvent(event);

        } catch (Exception e) {

            log.error("把pdf写到输出流出错。reqBO=" + reqBO, e);
            failedMsg(response, "把pdf写到输出流出错");
            return;
        }

        // Opening must follow writer binding; elements added before open would not reach either
        // writer.
        document.open();

        BusiExportOutstockDetailInfoRspBO rspBO = null;
        try {
            rspBO = busiExportOutstockDetailInfoService.exportOutstockDetailInfo(reqBO);

            // A null result or any respCode other than "0000" aborts with the service's own
            // description, or a fixed text when the result is null.
            if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                failedMsg(response, (rspBO == null ? "查询出库数据失败," : (rspBO.getRespDesc())));
                return;
            }

        } catch (Exception e) {
            log.error("查询无数据，请检查。reqBO=" + reqBO, e);
            failedMsg(response, "查询无数据，请检查");
            return;
        }

        List<BusiExportRowOutstockDetailInfoRspBO> rows = rspBO.getRows();

        // The title is a single borderless 30-point-high cell, centred both ways.
        PdfPTable table11 = new PdfPTable(1);
        PdfPCell cell11 = new PdfPCell(new Phrase("物资销售出库单", titleFont));

        cell11.setColspan(1);
        cell11.setBorder(0);
        cell11.setFixedHeight(30);
        cell11.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table11.addCell(cell11);

        try {
            document.add(table11);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            failedMsg(response, "pdf追加table出错。");
            return;
        }

        PdfPTable table1 = new PdfPTable(COLUMNS + 1);

        // One cell object is reused for the whole row; addCell stores a copy, so changing phrase,
        // span or alignment afterwards leaves cells already added unchanged.
        PdfPCell cell1 = new PdfPCell();

        cell1.setColspan(0);
        cell1.setBorder(0);

        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);


        cell1.setPhrase(new Phrase(rspBO.getCreateDate(), contentFont));
        cell1.setColspan(3);

        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell1);

        // The summary number comes from the request, not from the query result.
        cell1.setPhrase(new Phrase("出库汇总单号：" + reqBO.getTotalNo(), contentFont));
        cell1.setColspan(2);
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell1);

        cell1.setPhrase(new Phrase("金额单位：元", contentFont));
        cell1.setColspan(2);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table1.addCell(cell1);

        try {
            document.add(table1);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            failedMsg(response, "pdf追加table出错。");
            return;
        }

        // Header row for the six data columns: serial, outstock number and cost on the left, then
        // invoice number, goods amount and tax.
        PdfPTable table2 = new PdfPTable(COLUMNS);

        PdfPCell cell2 = new PdfPCell(new Phrase("序号", contentFont));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("出库单单号", contentFont));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("成本 ", contentFont));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("发票", contentFont));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("货款", contentFont));
        table2.addCell(cell2);

        cell2.setPhrase(new Phrase("税金", contentFont));
        table2.addCell(cell2);

        try {
            document.add(table2);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            failedMsg(response, "pdf追加table出错。");
            return;
        }

        // The serial number counts outstock rows, not invoices, and is incremented as each row's
        // first cell is built.
        int serialNumber = 1;//序号

        for (BusiExportRowOutstockDetailInfoRspBO row : rows) {

            List<SaleInvoiceVO> saleInvoiceList = row.getSaleInvoiceList();
            // Each outstock row spans one table row per invoice. For example, 3 invoices give
            // rowspan 3 and a fixed height of 60, with each invoice line 20 high. The invoice list
            // must not be null; an empty list gives rowspan 1 with empty invoice cells.
            int rowSpan = Math.max(1, saleInvoiceList.size());
            int tableHeight = rowSpan * 20;
            Float tableHeight2 = tableHeight + 0F;

            // Each outstock row gets its own table, added to the document inside the loop, so
            // column widths match the header table only because both use the default equal widths.
            PdfPTable table3 = new PdfPTable(COLUMNS);

            PdfPCell cell3 = new PdfPCell(new Phrase( serialNumber++ + "", contentFont));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            // The first three cells span rowSpan rows, so the invoice cells fill only the right
            // three columns. With two invoices, invoice 1 completes row one, and invoice 2 lands
            // in columns four to six of row two because columns one to three are still occupied.
            cell3.setRowspan(rowSpan);
            cell3.setFixedHeight(tableHeight2);
            table3.addCell(cell3);

            cell3.setPhrase(new Phrase(row.getOutstockNo(), contentFont));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setRowspan(rowSpan);
            cell3.setFixedHeight(tableHeight2);
            table3.addCell(cell3);

            cell3.setPhrase(new Phrase(row.getAmt(), contentFont));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setRowspan(rowSpan);
            cell3.setFixedHeight(tableHeight2);
            table3.addCell(cell3);

            for (SaleInvoiceVO saleInvoice : saleInvoiceList) {

                cell3.setPhrase(new Phrase(saleInvoice.getInvoiceNo(), contentFont));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                // The rowspan must be reset to 1 because cell3 still carries the outstock row's
                // span; otherwise each invoice cell would span several rows and break the grid.
                cell3.setRowspan(1);
                cell3.setFixedHeight(20F);
                table3.addCell(cell3);

                cell3.setPhrase(new Phrase(saleInvoice.getUntaxAmt(), contentFont));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setRowspan(1);
                cell3.setFixedHeight(20F);
                table3.addCell(cell3);

                cell3.setPhrase(new Phrase(saleInvoice.getTaxAmt(), contentFont));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setRowspan(1);
                cell3.setFixedHeight(20F);
                table3.addCell(cell3);
            }
            // With an empty invoice list only three cells exist, so completeRow pads the last
            // three columns with empty cells. Without this, the incomplete row would not be
            // rendered.
            table3.completeRow();

            try {
                document.add(table3);
            } catch (DocumentException e) {
                log.error("pdf追加table出错。reqBO=" + reqBO, e);
                failedMsg(response, "pdf追加table出错。");
                return;
            }

        }

        // Totals row: the label spans 2, the cost sum 1, the invoice label 1 and the invoice sum
        // 2, which fills the six columns.
        PdfPTable table4 = new PdfPTable(COLUMNS);


        PdfPCell cell4 = new PdfPCell(new Phrase("成本合计", contentFont));
        cell4.setColspan(2);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table4.addCell(cell4);

        cell4.setPhrase(new Phrase(rspBO.getSum(), contentFont));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setColspan(1);

        table4.addCell(cell4);

        cell4.setPhrase(new Phrase("发票合计", contentFont));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setColspan(1);

        table4.addCell(cell4);

        cell4.setPhrase(new Phrase(rspBO.getSumAmt(), contentFont));
        cell4.setColspan( 2);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);

        table4.addCell(cell4);

        try {
            document.add(table4);
        } catch (DocumentException e) {
            log.error("pdf追加table出错。reqBO=" + reqBO, e);
            failedMsg(response, "pdf追加table出错。");
            return;
        }

        // Closing finishes both writers, which makes baos a complete PDF before it is converted
        // for upload.
        document.close();// 关闭文档

        InputStream inputStream = null;
        try {
            // A null stream skips the upload silently; the response already holds the full PDF.
            inputStream = FscFileUtils.outputStreamToInputStream(baos);

            if (inputStream != null) {
                /** 上传PDF文件 */
                /* 查询附件名称（总出库单）*/
                BusiGetYuanGuangAttachmentNameReqBO param =new BusiGetYuanGuangAttachmentNameReqBO();
                // The attachment name is derived from the total-outbound bill type code, the
                // summary number, the organisation id from the query result and the .pdf suffix.
                param.setBillTypeCode(YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND.getCode());
                param.setBillNo(reqBO.getTotalNo());//单号
                param.setCompanyId(rspBO.getOrgId());//公司ID
                param.setSuffixName(".pdf");//文件后缀

                BusiGetYuanGuangAttachmentNameRspBO rsp = busiGetYuanGuangAttachmentNameService.query(param);

                // Only a non-empty returned URL is logged as success; an empty one passes without
                // any message.
                String url = FileProcessing.uploadFileByInputStream(rsp.getAttachmentName(), inputStream, "", "PAY", false);
                if (StringUtils.hasText(url)) {
                    log.debug("上传文件" + rsp.getAttachmentName() + "到OSS成功");
                }
            }
        } catch (Exception e) {
            // Upload errors are only logged, with the message but no stack trace, so the user
            // still receives the PDF.
            log.error("上传文件到OSS失败:" + e.getMessage());
        } finally {

            // The stream is closed on both the success and failure paths; a close error is logged
            // and otherwise ignored.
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
     * Replaces the response body with an HTML page that shows msg in a JavaScript alert and
     * navigates back. The message is inserted twice by String.format, once into the script and
     * once into a textarea, exactly as given.
     */
    private  void failedMsg(HttpServletResponse response,String msg)  {
        response.setContentType("text/html;charset=utf-8");
        try {
            msg = String.format(
                    "<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    msg, msg);
            try {
                // Servlet containers throw IllegalStateException from getWriter once
                // getOutputStream has been used, which is the case after the PdfWriter instances
                // are created.
                response.getWriter().print(msg);
            } catch (IllegalStateException e) {
                // The output stream is already bound to the PDF writers; clear the response and write text.
                response.reset();
                // reset also clears headers, including the content type and attachment disposition
                // set earlier, so the content type is set again before writing.
                response.setContentType("text/html;charset=utf-8");
                response.getWriter().print(msg);
            }
        } catch (IOException e) {
            // Write failures are only printed; the caller returns right after failedMsg either
            // way.
            e.printStackTrace();
        }
    }
}
