/*
 * Builds the one-sheet "已邮寄" workbook from request parameters and sends it to the browser as an
 * .xls download. exportInvoiceSent binds the request onto a query BO and calls the remote mail
 * query. It then checks the response code and the total invoice count. If those pass, it writes a
 * merged title row and a header row, then one row per mail record, each followed by an invoice
 * sub-header and its invoice rows. Cell values come from the fields2 and fields3 tables through
 * getProp. Any failure before the workbook is built goes through failedMsg, which answers with an
 * HTML alert page instead of a file.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.controller.utils.FscFileUtils;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * <b>批量导出已邮寄发票EXCEL业务处理类</b>
 * 查询条件取自请求参数，按已邮寄发票查询结果生成“已邮寄”页：每个邮寄单一行，其下列出所含发票。
 */
@Component
public class FscExportInvoiceSentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportInvoiceSentService.class);

    /**
     * 发票明细最大导出条数
     */
    private static final int MAX_NUM = 10000;

    /**
     * Only the first name is used; it becomes the single sheet's name.
     */
    private String[] sheetNames = {"已邮寄"};

    /**
     * 邮寄单行：A: 邮寄日期; B:序号, C:快递单号, D:发票抬头, E:收件人, F:联系电话, G:收件地址, H:包含发票数量, I:备注, J: 寄方地址, K: 寄件人, L: 寄件人电话
     */
    private String[][] fields2 = {
            {"createDateString", "A", "S"}, {"", "B", "S"}, {"mailTicketNo", "C", "S"}, {"invoceName", "D", "S"}, {"name", "E", "S"}, {"mobile", "F", "S"},
            {"detailAddress", "G", "S"}, {"count", "H", "N"}, {"failReason", "I", "S"}, {"senderAddress", "J", "S"}, {"sender", "K", "S"}, {"senderTel", "L", "S"}};

    /**
     * 发票行：A: 空; B:空, C:空, D:发票号码, E:发票抬头, F:发票金额, G:开票日期, H:开票申请单号
     */
    private String[][] fields3 = {
            {"", "A", "S"}, {"", "B", "S"}, {"", "C", "S"}, {"invoiceNo", "D", "S"}, {"invoceName", "E", "S"}, {"amt", "F", "N"}, {"invoiceDateString", "G", "S"}, {"applyNo", "H", "S"}};

    /**
     * Remote service proxy injected through the HSF consumer annotation; the version and group
     * attributes choose which provider it binds to.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QueryBillApplyForMailService queryBillApplyForMailService;

    public void exportInvoiceSent(HttpServletRequest request, HttpServletResponse response) {
        QueryBillApplyForMailReqBO reqBO = new QueryBillApplyForMailReqBO();
        // Copies each request parameter whose name matches a reqBO property onto it; parameters
        // with no matching property are ignored.
        new ServletRequestDataBinder(reqBO).bind(request);
        // A page number of 0 (not supplied) is treated as page 1.
        reqBO.setPageNo(reqBO.getPageNo() == 0 ? 1 : reqBO.getPageNo());
        // Sorts by creation date ascending, so the sheet lists mail records oldest first.
        reqBO.setOrderBy("CREATE_DATE asc");

        QueryBillApplyForMailRspBO rspBO;
        try {
            // A thrown call is logged and answered with the failure page, and no file is written.
            rspBO = queryBillApplyForMailService.queryInvoiceSent(reqBO);
        } catch (Exception e) {
            LOGGER.error("查询已邮寄发票异常", e);
            failedMsg(response, "查询数据异常");
            return;
        }
        // "0000" is the only success code accepted; a null response is reported as a query error,
        // otherwise the service's own description is shown.
        if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
            failedMsg(response, rspBO == null ? "查询数据异常" : rspBO.getRespDesc());
            return;
        }
        // 发票明细总条数校验
        if (rspBO.getRows() != null) {
            // Counts invoices across all mail records, with a null list counting as 0; e.g. lists
            // of 4000, 5000 and 2000 give 11000, which is over 10000 and is rejected, while
            // exactly 10000 passes.
            int detailNum = 0;
            for (PurchaseNoListVO mail : rspBO.getRows()) {
                if (mail.getInvoiceForMailList() != null) {
                    detailNum = detailNum + mail.getInvoiceForMailList().size();
                }
            }
            if (detailNum > MAX_NUM) {
                failedMsg(response, "数据量太大，发票明细不能超过" + MAX_NUM + "条，请录入查询条件后导出");
                return;
            }
        }

        ExcelFile excel = new ExcelFile();
        int sheetIdx = excel.createSheet(sheetNames[0]);
        String[] title1 = {"发票已邮寄信息列表"};
        String[] title2 = {"邮寄日期", "序号", "快递单号", "发票抬头", "收件人", "联系电话", "收件地址", "包含发票数量", "备注", "寄方地址", "寄件人", "寄件人电话"};
        String[] title3 = {"", "", "", "发票号码", "发票抬头", "发票金额", "开票日期", "开票申请单号"};

        // The format array is sized to the row it styles, here the one-cell title, and is set on
        // the sheet before that row is added.
        String[] cellFormat = new String[title1.length];
        excel.setArrayValueByNames(cellFormat, ",C,,黑体:20");
        excel.setCellsFormat(sheetIdx, cellFormat);
        // Twelve widths, one for each column A to L of the mail header.
        excel.setColumnsWidth(sheetIdx, new Integer[]{10, 4, 16, 40, 40, 14, 40, 22, 20, 40, 6, 14});
        excel.addRow(sheetIdx, title1, 22);
        // Spans the title across row 0 from A to L, the full width of the twelve-column header.
        excel.mergeCell(sheetIdx, 0, "A", 0, "L");
        cellFormat = new String[title2.length];
        excel.setArrayValueByNames(cellFormat, ",C,,黑体:12");
        excel.setCellsFormat(sheetIdx, cellFormat);
        excel.addRow(sheetIdx, title2, 14);
        // A plain format set after the header, ahead of all the data rows that follow.
        cellFormat = new String[title2.length];
        excel.setArrayValueByNames(cellFormat, ",C,");
        excel.setCellsFormat(sheetIdx, cellFormat);

        // k is the 0-based position of the mail record and also feeds the sequence number in
        // column B.
        for (int k = 0; rspBO.getRows() != null && k < rspBO.getRows().size(); k++) {
            PurchaseNoListVO mail = rspBO.getRows().get(k);
            // Sized to the 12 header columns; each fields2 entry puts its property at the index of
            // its column letter, e.g. "C" goes to index 2 and receives mailTicketNo.
            String[] fieldsData = new String[title2.length];
            for (String[] field : fields2) {
                fieldsData[ExcelFile.cellNameToIndex(field[1])] = getProp(mail, field[0]);
            }
            // Column B has no property in fields2, so its null is overwritten with the 1-based
            // sequence; the third mail record (k=2) gets "3".
            fieldsData[1] = String.valueOf(k + 1);
            excel.addRow(sheetIdx, fieldsData, 14);

            List<InvoiceForMailVO> invoices = mail.getInvoiceForMailList();
            // The invoice sub-header is written only when the record has at least one invoice, so
            // records without invoices appear as a single row.
            if (invoices != null && !invoices.isEmpty()) {
                excel.addRow(sheetIdx, title3, 14);
                for (InvoiceForMailVO invoice : invoices) {
                    // Columns A to C stay null, so invoice data starts under column D, indented
                    // beneath its mail row.
                    fieldsData = new String[title3.length];
                    for (String[] field : fields3) {
                        fieldsData[ExcelFile.cellNameToIndex(field[1])] = getProp(invoice, field[0]);
                    }
                    excel.addRow(sheetIdx, fieldsData, 14);
                }
            }
        }

        // Encodes the download name for the requesting browser; ".xls" is appended below.
        String filename = FscFileUtils.processFilename(request, "已邮寄发票");
        try {
            response.setContentType("application/x-download;charset=utf-8");
            response.setHeader("Content-Disposition", "attachment;filename=" + filename + ".xls");
            // Headers are set before the body is written. An IOException here is only logged, so
            // the client may get a partial file.
            excel.saveAsOutStream(response.getOutputStream());
        } catch (IOException e) {
            LOGGER.error("导出已邮寄发票失败", e);
        } finally {
            // Runs on success and on failure alike, releasing the workbook.
            excel.close();
        }
    }

    /**
     * 读取属性的文本值；属性名为空或读取失败时返回null
     */
    private String getProp(Object bean, String name) {
        // An empty property name marks a placeholder column, such as B or the blank invoice
        // columns, and yields an empty cell.
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            // BeanUtils returns the property converted to text. A missing property or a getter
            // failure becomes null, so one bad column does not abort the export.
            return BeanUtils.getProperty(bean, name);
        } catch (Exception e) {
            LOGGER.debug("读取属性" + name + "失败", e);
            return null;
        }
    }

    /**
     * 写出提示失败信息并返回上一页的页面
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        // Set before getWriter so the writer encodes the page in UTF-8.
        response.setContentType("text/html;charset=utf-8");
        try {
            // A null msg becomes the text "null" here rather than failing.
            String text = String.valueOf(msg);
            // The same text is escaped twice: JavaScript escaping for the alert string literal and
            // HTML escaping for the textarea body.
            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");" +
                    "window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    JavaScriptUtils.javaScriptEscape(text), HtmlUtils.htmlEscape(text));
            response.getWriter().print(msg);
        } catch (IOException e) {
            LOGGER.error("写出导出失败信息出错", e);
        }
    }
}
