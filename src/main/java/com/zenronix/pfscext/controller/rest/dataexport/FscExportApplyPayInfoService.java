/*
 * Builds a payment application as a PDF and sends it to the HTTP response as a download. export
 * checks the request, asks a remote HSF service for the data, renders one of two layouts into a
 * memory buffer through writePdf, and only then sets download headers and copies the bytes out.
 * Each failure before that copy goes through failedMsg, which writes an HTML page instead of a
 * PDF. The layout helpers share one font and the cell helper, which turns null text into an empty
 * cell.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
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
import com.zenronix.pfscext.api.busi.BusiExportApplyPayInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DlzqItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DzcsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoRspBO;
import com.zenronix.pfscext.common.PDFShowPageFooterEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * <b>付款申请单打印(导出PDF)</b>
 * 按付款申请的来源分两种版式：有明细版(dlzqRspBO)列出各应付明细，其余(dzcsRspBO)为单据式。
 */
@Component
public class FscExportApplyPayInfoService {

    private static final Logger log = LoggerFactory.getLogger(FscExportApplyPayInfoService.class);

    /**
     * Remote query service, field-injected through HSF with the same version and group as the
     * controller's consumers.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiExportApplyPayInfoService busiExportApplyPayInfoService;

    /**
     * Writes either the PDF or an HTML failure page to the response; query and rendering errors
     * are caught here and never thrown to the caller.
     */
    public void export(HttpServletResponse response, BusiExportApplyPayInfoReqBO reqBO) {
        // A null request or a missing id stops before any remote call is made.
        if (reqBO == null || reqBO.getId() == null) {
            log.error("付款申请单ID[id]不能为空。reqBO=" + reqBO);
            failedMsg(response, "付款申请单ID[id]不能为空");
            return;
        }

        BusiExportApplyPayInfoRspBO rspBO;
        try {
            // Any exception from the remote query, runtime ones included, becomes a failure page
            // instead of propagating.
            rspBO = busiExportApplyPayInfoService.queryForExport(reqBO);
        } catch (Exception e) {
            log.error("查询付款申请数据出错。reqBO=" + reqBO, e);
            failedMsg(response, "查询付款申请数据出错");
            return;
        }
        // Only the code "0000" counts as success; for any other code the page shows the service's
        // own description text.
        if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
            failedMsg(response, rspBO == null ? "查询付款申请数据失败" : rspBO.getRespDesc());
            return;
        }
        // Nothing to print when both layouts are absent; when both are present, writePdf uses the
        // detailed one.
        if (rspBO.getDlzqRspBO() == null && rspBO.getDzcsRspBO() == null) {
            failedMsg(response, "查询无数据，请检查");
            return;
        }

        // Rendering into a buffer first means a rendering error can still be reported as an HTML
        // page, because nothing has been written to the response yet.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try {
            writePdf(rspBO, pdf);
        } catch (Exception e) {
            log.error("生成pdf出错。reqBO=" + reqBO, e);
            failedMsg(response, "生成pdf出错");
            return;
        }
        try {
            response.setHeader("Content-Disposition", "attachment;filename=applyPayPDF.pdf");
            response.setContentType("application/x-download");
            pdf.writeTo(response.getOutputStream());
        } catch (IOException e) {
            log.error("把pdf写到输出流出错。reqBO=" + reqBO, e);
        }
    }

    /**
     * 按查询结果的版式把付款申请单写成PDF
     */
    public void writePdf(BusiExportApplyPayInfoRspBO rspBO, OutputStream out) throws DocumentException, IOException {
        // A CJK font from iText's Asian font resources, not embedded, so the viewer must supply
        // the glyphs for the Chinese labels.
        BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        Font titleFont = new Font(baseFont, 16, Font.BOLD);
        Font textFont = new Font(baseFont, 10, Font.NORMAL);

        // A4 page with margins in points: 36 left and right, 30 top, 40 bottom.
        Document document = new Document(PageSize.A4, 36, 36, 30, 40);
        PdfWriter writer = PdfWriter.getInstance(document, out);
        // Registered before open so that every page, the first included, gets the footer event.
        writer.setPageEvent(new PDFShowPageFooterEvent(PageSize.A4, textFont, textFont));

        document.open();
        try {
            document.add(titleTable("付款申请单", titleFont));
            if (rspBO.getDlzqRspBO() != null) {
                addDlzq(document, rspBO.getDlzqRspBO(), textFont);
            } else {
                addDzcs(document, rspBO.getDzcsRspBO(), textFont);
            }
        } finally {
            // Closing in finally flushes whatever was built to out even when adding content fails;
            // export then discards that buffer and shows a failure page.
            document.close();
        }
    }

    /**
     * 有明细版：表头信息 + 应付明细
     */
    private void addDlzq(Document document, BusiExportApplyPayInfo4DlzqRspBO info, Font font) throws DocumentException {
        // Four columns hold two label/value pairs per row, so these 14 pairs fill 7 rows.
        PdfPTable head = new PdfPTable(4);
        head.setWidthPercentage(100);
        addPair(head, "付款申请单号", info.getPayNo(), font);
        addPair(head, "申请日期", info.getApplyDate(), font);
        addPair(head, "付款单位", info.getCompanyName(), font);
        addPair(head, "收款单位", info.getSupplierName(), font);
        addPair(head, "收款开户行", info.getRecOpenBankName(), font);
        addPair(head, "收款账号", info.getRecAcctNo(), font);
        addPair(head, "付款方式", info.getPayTypeName(), font);
        addPair(head, "币种", info.getCurrency(), font);
        // The amounts are passed straight to addPair, which takes String, so this layout receives
        // them already as text.
        addPair(head, "结算金额", info.getSettleAmt(), font);
        addPair(head, "应付金额", info.getPayableAmt(), font);
        addPair(head, "已付金额", info.getPaidAmt(), font);
        addPair(head, "本次申请金额", info.getAmt(), font);
        addPair(head, "申请人", info.getOperName(), font);
        addPair(head, "备注", info.getRemark(), font);
        document.add(head);

        // Eleven columns, and this array fixes the column count, so a title added or removed here
        // must match the cells added per item below.
        String[] titles = {"序号", "应付单号", "订单编号", "协议名称", "协议编号", "付款类型", "订单金额", "结算金额", "应付金额", "已付金额", "本次付款金额"};
        PdfPTable items = new PdfPTable(titles.length);
        items.setWidthPercentage(100);
        items.setSpacingBefore(10);
        for (String title : titles) {
            items.addCell(cell(title, font, Element.ALIGN_CENTER));
        }
        // A null item list still prints the header row, with no item rows under it.
        if (info.getItems() != null) {
            int seq = 1;
            for (BusiExportApplyPayInfo4DlzqItemRspBO item : info.getItems()) {
                // Sequence numbers start at 1 and follow the order of the returned list.
                items.addCell(cell(String.valueOf(seq++), font, Element.ALIGN_CENTER));
                items.addCell(cell(item.getPayableNo(), font, Element.ALIGN_LEFT));
                items.addCell(cell(item.getPurchaseOrderCode(), font, Element.ALIGN_LEFT));
                items.addCell(cell(item.getPlaAgreementName(), font, Element.ALIGN_LEFT));
                items.addCell(cell(item.getPlaAgreementCode(), font, Element.ALIGN_LEFT));
                items.addCell(cell(item.getPayTypeName(), font, Element.ALIGN_LEFT));
                items.addCell(cell(item.getPurchaseOrderMoney(), font, Element.ALIGN_RIGHT));
                items.addCell(cell(item.getSettleAmt(), font, Element.ALIGN_RIGHT));
                items.addCell(cell(item.getPayableAmt(), font, Element.ALIGN_RIGHT));
                items.addCell(cell(item.getPaidAmt(), font, Element.ALIGN_RIGHT));
                items.addCell(cell(item.getAmt(), font, Element.ALIGN_RIGHT));
            }
        }
        document.add(items);
    }

    /**
     * 单据式：申请信息及审批签字栏
     */
    private void addDzcs(Document document, BusiExportApplyPayInfo4DzcsRspBO info, Font font) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        // The number is turned into text here; a null id shows as an empty cell instead of the
        // word null.
        addPair(table, "付款申请单号", info.getPayNo() == null ? "" : String.valueOf(info.getPayNo()), font);
        addPair(table, "申请日期", date(info.getApplyDate()), font);
        addPair(table, "付款单位", info.getCompanyName(), font);
        addPair(table, "申请部门", info.getOrgName(), font);
        addPair(table, "供应商", info.getSupplierName(), font);
        addPair(table, "合同编号", info.getContractNo(), font);
        addPair(table, "申请金额", amount(info.getApplyAmt()), font);
        addPair(table, "金额大写", info.getAmtUpper(), font);
        addPair(table, "已收发票金额", amount(info.getRecInvoiceAmt()), font);
        addPair(table, "付款金额", amount(info.getAmt()), font);
        addPair(table, "期望付款日期", date(info.getExpectPaidDate()), font);
        addPair(table, "付款方式", info.getPayMethod(), font);
        addPair(table, "收款单位", info.getReciever(), font);
        addPair(table, "收款开户行", info.getRecOpenBankName(), font);
        addPair(table, "收款账号", info.getRecAcctNo(), font);
        addPair(table, "经办人", info.getOperName(), font);
        // The 16 pairs fill 8 full rows; the remark label plus a value spanning 3 columns makes a
        // ninth row of exactly four cells.
        PdfPCell remarkLabel = cell("备注", font, Element.ALIGN_CENTER);
        table.addCell(remarkLabel);
        PdfPCell remark = cell(info.getRemark(), font, Element.ALIGN_LEFT);
        remark.setColspan(3);
        table.addCell(remark);
        document.add(table);

        // Five signature columns: a row of role titles, then a row of names.
        PdfPTable sign = new PdfPTable(5);
        sign.setWidthPercentage(100);
        sign.setSpacingBefore(10);
        String[] titles = {"项目经理", "部门经理", "运营经理", "分管领导", "总经理"};
        for (String title : titles) {
            sign.addCell(cell(title, font, Element.ALIGN_CENTER));
        }
        String[] names = {info.getProjectManagerName(), info.getDepartmentManagerName(), info.getOperatorManagerName(),
                info.getDevisionBossName(), info.getCheifManagerName()};
        for (String name : names) {
            PdfPCell c = cell(name, font, Element.ALIGN_CENTER);
            // The fixed height of 30 leaves space under each name for a handwritten signature.
            c.setFixedHeight(30);
            sign.addCell(c);
        }
        document.add(sign);
    }

    /**
     * A borderless single-cell table centers the title across the full page width.
     */
    private PdfPTable titleTable(String title, Font font) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        PdfPCell c = new PdfPCell(new Phrase(title, font));
        c.setBorder(PdfPCell.NO_BORDER);
        c.setFixedHeight(30);
        c.setHorizontalAlignment(Element.ALIGN_CENTER);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(c);
        return table;
    }

    private void addPair(PdfPTable table, String label, String value, Font font) {
        table.addCell(cell(label, font, Element.ALIGN_CENTER));
        table.addCell(cell(value, font, Element.ALIGN_LEFT));
    }

    private PdfPCell cell(String text, Font font, int align) {
        // Null text renders as an empty cell, so missing fields leave blanks instead of failing.
        PdfPCell c = new PdfPCell(new Phrase(text == null ? "" : text, font));
        c.setHorizontalAlignment(align);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // The minimum height of 20 keeps empty cells from collapsing to nothing.
        c.setMinimumHeight(20);
        return c;
    }

    private String date(Date date) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // across concurrent requests to this singleton component.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private String amount(BigDecimal amount) {
        // toPlainString avoids exponent notation: a value stored as 1E+3 prints as 1000.
        return amount == null ? "" : amount.toPlainString();
    }

    /**
     * 写出提示失败信息并返回上一页的页面
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        // The content type with its charset is set before getWriter is called, so the writer
        // encodes the page as UTF-8.
        response.setContentType("text/html;charset=utf-8");
        try {
            // String.valueOf turns a null message, such as a null response description, into the
            // text "null".
            String text = String.valueOf(msg);
            // The same text is escaped twice, for the JavaScript alert string and for the HTML
            // textarea; the page shows the alert, then navigates back.
            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");" +
                    "window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    JavaScriptUtils.javaScriptEscape(text), HtmlUtils.htmlEscape(text));
            response.getWriter().print(msg);
        } catch (IOException e) {
            log.error("写出导出失败信息出错", e);
        }
    }
}
