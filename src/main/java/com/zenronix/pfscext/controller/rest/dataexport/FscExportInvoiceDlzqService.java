/*
 * Builds and streams a four-sheet .xls workbook for one invoicing notification, so a supplier can
 * fill in the actual invoice data. exportInvoiceTemplate checks the notificationNo, supNo and
 * companyId request parameters and fills a request object. downloadExcel then loads the data from
 * the invoice service and writes, in sheetNames order, an instructions sheet, the notification
 * header, the detail lines of the first returned invoice, and the mailing details. The two mapping
 * tables tie bean property names to column letters, and getProp reads those properties. A failed
 * check or lookup is answered by failedMsg with an HTML page instead of a file.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.zenronix.pfscext.api.busi.BusiProcessInvoiceDataInOutService;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.controller.utils.FscFileUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <b>发票导出处理类</b>
 */
@Component
public class FscExportInvoiceDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(FscExportInvoiceDlzqService.class);


    @Autowired
    private BusiProcessInvoiceDataInOutService busiProcessInvoiceDataInOutService;

    /**
     * Sheet titles in creation order; downloadExcel indexes this with a counter running from 0 to
     * 3, so this order is the sheet order in the workbook.
     */
    private String[] sheetNames = new String[]{"填写说明", "开票通知单信息", "开票明细","邮寄信息"};

    //通知单信息映射
    private String[][] notifiOutMap = new String[][]{
            {"notificationNo", "A", "S"}, {"invoiceTypeDescr", "B", ""},
            {"invoceName", "C", "S"}, {"taxNo", "D", "S"}, {"addr", "E", "S"},
            {"phone", "F", "S"}, {"bankName", "G", "S"}, {"bankAccNo", "H", "S"},
            {"amt", "I", "D"}};

    /**
     * Each row is {bean property, column letter, type code} and covers A to Q, one per detail
     * header. The export loop starts at index 1 and fills column A from the request's
     * notificationNo instead.
     */
    private String[][] ivDetailOutMap = new String[][]{//开票明细数据映射
            {"notificationNo", "A", "S"}, {"invoiceCode", "B", "S"},
            {"invoiceNo", "C", "S"}, {"invoiceDate", "D", "T"}, {"orderId", "E", "L"},
            {"identify", "F", "L"}, {"skuId", "G", "L"}, {"itemName", "H", "S"},
            {"specModelFigureNo", "I", "S"}, {"itemUnit", "J", "S"}, {"quantity", "K", "D"},
            {"priceIntax", "L", "D"}, {"priceUntax", "M", "D"}, {"amount", "N", "D"},
            {"untaxAmt", "O", "D"}, {"taxAmt", "P", "D"}, {"taxRate", "Q", "D"}};

    /**
     * Every parameter is required and checked before any service call. Each failure writes an
     * error page and returns without building a workbook.
     */
    public void exportInvoiceTemplate(HttpServletRequest request, HttpServletResponse response) {

        String notificationNo = request.getParameter("notificationNo");
        String supNo = request.getParameter("supNo");

        String companyId = request.getParameter("companyId");
        logger.debug(new StringBuilder("发票导出处理,notificationNo=").append(notificationNo)
                .append(",supNo=").append(supNo)
                .append(",companyId=").append(companyId)
                .toString());

        BusiProcessInvoiceInOutReqBO reqBo = new BusiProcessInvoiceInOutReqBO();
        BusiProcessInvoiceInOutVO vo = new BusiProcessInvoiceInOutVO();
        // The VO is attached first because the later setters reach it through reqBo.getData().
        reqBo.setData(vo);
        if (notificationNo == null || notificationNo.length() == 0) {
            failedMsg(response, "缺少参数,请指定通知号(notificationNo)");
            return;
        }
        if (supNo == null || supNo.length() == 0) {
            failedMsg(response, "缺少参数,请指定供应商(supNo)");
            return;
        }
        if (companyId == null || companyId.length() == 0) {
            failedMsg(response, "缺少参数,请指定专业公司ID(companyId)");
            return;
        }
        // One catch covers both parses: with companyId=5 and supNo=12a, companyId is already set
        // when supNo fails, but the method still returns with the shared message naming both
        // parameters.
        try {
            reqBo.setCompanyId(Long.valueOf(companyId));

            reqBo.getData().setSupplierNo(Long.valueOf(supNo));
        } catch (NumberFormatException e) {
            failedMsg(response, "参数格式错误,专业公司ID(companyId)和供应商(supNo)必须为数字");
            return;
        }


        downloadExcel(notificationNo, reqBo, request, response);
    }


    /**
     * 下载发票录入的EXCEL数据
     *
     * @param notificationNo
     * @param reqBo
     * @param request
     * @param response
     */
    private void downloadExcel(String notificationNo, BusiProcessInvoiceInOutReqBO reqBo, HttpServletRequest request, HttpServletResponse response) {
        reqBo.getData().setProcessType(1);
        reqBo.getData().setNotificationNo(notificationNo);

        BusiProcessInvoiceInOutRspBO resp = null;
        try {
            logger.debug(new StringBuilder("--读取发票数据导出Excel,reqBo=").append(reqBo).toString());
            resp = busiProcessInvoiceDataInOutService.processInvoiceInOut(reqBo);
            // Only the response code "0000" counts as success. A null response gets a fixed
            // message, and any other code shows the service's own description.
            if (resp == null || !"0000".equals(resp.getRespCode())) {
                failedMsg(response, resp == null ? "获取开票通知单数据失败," : resp.getRespDesc());
                return;
            }
            logger.debug(new StringBuilder("Excel发票通知单导出,读取通知单信息返回,resp=").append(resp).toString());
        } catch (Exception e) {
            logger.error("Excel发票通知单导出失败,读取开票通知单数据失败", e);
            failedMsg(response, "获取开票通知单数据失败,请稍后再试");
            return;
        }
        // sheetIdx must advance together with each createSheet, so that formats and rows go to the
        // sheet just created.
        ExcelFile excel = new ExcelFile();
        int sheetIdx = 0;
        excel.createSheet(sheetNames[sheetIdx]);//填写说明
        //第一步、创建填写说明页
        String[] commentTitle1 = new String[]{"【开票明细填写说明】"};

        String[] commentTitle2 = new String[]{"商品信息：", "浅黄色标题列为商品信息，按该区域数据进行开票，此区域数据切勿改动"};

        String[] commentTitle3 = new String[]{"填写区域：", "深黄色标题列为回填发票数据区域，发票开具后根据实际票面数据进行填写；如果某些商品还没有开票，该行可以暂时不填写，支持多次填写导入"};

        String[] commentTitle4 = new String[]{"填写格式：", "保持原导出单元格格式，填写时切勿更改单元格格式"};

        String[] commentTitle5 = new String[]{"*发票代码", "实际开出发票代码"};

        String[] commentTitle6 = new String[]{"*发票号码", "实际开出发票号码"};

        String[] commentTitle7 = new String[]{"*开票日期", "实际开票日期，格式例如：1900-01-01"};

        String[] commentTitle8 = new String[]{"*单价(不含税)", "实际不含税单价"};

        String[] commentTitle9 = new String[]{"*金额(不含税)", "实际不含税金额"};

        String[] commentTitle10 = new String[]{"*税  额", "实际税额"};

        String[] commentTitle11 = new String[]{"*税 率", "实际税率"};


        String[] cellFormat = new String[1];

        excel.setCellsFormat(sheetIdx, cellFormat);


        excel.setColumnsWidth(sheetIdx, new Integer[]{14});
        //填写说明第1行
        excel.addRow(sheetIdx, commentTitle1, 14);

        //填写说明 第2行
        excel.addRow(sheetIdx, commentTitle2, 14);

        excel.addRow(sheetIdx, commentTitle3, 14);

        excel.addRow(sheetIdx, commentTitle4, 14);

        excel.addRow(sheetIdx, commentTitle5, 14);

        excel.addRow(sheetIdx, commentTitle6, 14);

        excel.addRow(sheetIdx, commentTitle7, 14);

        excel.addRow(sheetIdx, commentTitle8, 14);

        excel.addRow(sheetIdx, commentTitle9, 14);

        excel.addRow(sheetIdx, commentTitle10, 14);

        excel.addRow(sheetIdx, commentTitle11, 14);

        //第二步 创建开票通知单页
        sheetIdx++;
        excel.createSheet(sheetNames[sheetIdx]);

        String[] headerTitle = new String[]{"通知单号", "发票类型", "购方名称", "纳税人识别号", "地址", "电话", "开户行", "银行账号", "价税合计"};

        // A fresh format array sized to the nine header columns. It is applied before the header
        // row, then overwritten for the data row.
        cellFormat = new String[headerTitle.length];
        //背景色=黄色
        excel.setArrayValueByNames(cellFormat, new StringBuilder(",,").append(IndexedColors.YELLOW.index).append(",黑体:12").toString()/*背景色为黄色*/);

        excel.setCellsFormat(sheetIdx, cellFormat);
        excel.addRow(sheetIdx, headerTitle, 14);/*第1行，标题*/

        excel.setArrayValueByNames(cellFormat, new StringBuilder(",,").append(IndexedColors.GREY_25_PERCENT.index).toString()/*背景色为25%灰*/);
        //I列金额为数字格式
        excel.setArrayValueByNames(cellFormat, new StringBuilder("D:14,R,").append(IndexedColors.GREY_25_PERCENT.index).toString()/*右对齐*/, "I");

        excel.setCellsFormat(sheetIdx, cellFormat);

        //发票通知单信息
        BillNotificationInfoVO bill = resp.getData().getNotification();
        Object[] fieldsData = new String[headerTitle.length];
        for (int i = 0; i < notifiOutMap.length; i++) {
            String fieldName = notifiOutMap[i][0];
            String cellName = notifiOutMap[i][1];
            int idx = ExcelFile.cellNameToIndex(cellName);
            fieldsData[idx] = getProp(bill, fieldName);
        }
        logger.debug(new StringBuilder("导出通知单信息=").append(Arrays.toString(fieldsData)).toString());
        excel.addRow(sheetIdx, fieldsData, 14);/*第2行，通知单数据*/
        sheetIdx++;
        excel.createSheet(sheetNames[sheetIdx]);

        //第三步 创建开票明细页
        headerTitle = new String[]{"通知单号", "发票代码", "发票号码", "开票日期",
                "采购订单编号", "商品行号-商品ID", "商品编码", "物资名称", "规格\\型号\\图号", "计量单位", "数 量",
                "单价(含税)", "单价(不含税)", "价税合计", "金额(不含税)", "税  额", "税 率"};

        cellFormat = new String[headerTitle.length];

        //背景色=金色
        excel.setArrayValueByNames(cellFormat, new StringBuilder(",C,").append(IndexedColors.GOLD.index).append(",黑体:12").toString());


        // The listed columns switch from the gold default to yellow, giving the two-colour scheme
        // that the instructions sheet describes.
        excel.setArrayValueByNames(cellFormat, new StringBuilder(",C,").append(IndexedColors.YELLOW.index).append(",黑体:12").toString()/*背景色=黄色*/,
                "A", "E", "F", "G", "H", "I", "J");

        excel.setCellsFormat(sheetIdx, cellFormat);

        excel.addRow(sheetIdx, headerTitle, 14);
        //D=日期列，Q=税率列，填写注释
        excel.setMemo(sheetIdx, "D", 0, "日期格式 yyyy-MM-dd (如:2017-11-01)");
        excel.setMemo(sheetIdx, "Q", 0, "税率填小数,如 0.17");

        //全部列默认右对齐
        excel.setArrayValueByNames(cellFormat, "D,R,");
        //字符串格式,左对齐
        excel.setArrayValueByNames(cellFormat, "S,,", "B", "C", "D", "H", "I", "J", "L", "M");
        //字符串格式,左对齐
        excel.setArrayValueByNames(cellFormat, "S,,", new String[]{"A", "E", "F", "G"});
        //数字格式,右对齐
        excel.setArrayValueByNames(cellFormat, "D,R,", "K", "L", "M", "N", "O", "P");

        // The format calls above run in order, and later ones overwrite earlier ones. L and M are
        // in the text list and then in the numeric list, so they end up numeric, while D stays
        // text for the date string.
        excel.setCellsFormat(sheetIdx, cellFormat);
        excel.setColumnsWidth(sheetIdx, new Integer[]{21, 12, 10, 11, null, null, 10, 18, null, null, 7, 12, 15, 14, 14, 12, 6});

        //准备数据
        //只导出第一张发票的明细
        List<InvoiceInfoVO> invoices = resp.getData().getInvoices();

        if (invoices != null && invoices.size() > 0) {
            InvoiceInfoVO invoice = invoices.get(0);
            // One array is reused for every detail row without stale values, because each pass
            // rewrites all 17 slots: A from the request, B to Q from the mapping.
            fieldsData = new String[headerTitle.length];

            List<InvoiceDetailVO> details = invoice.getInvoiceDetails();
            for (InvoiceDetailVO iv : details) {

                fieldsData[0] = notificationNo;
                for (int i = 1; i < ivDetailOutMap.length; i++) {
                    String fieldName = ivDetailOutMap[i][0];
                    String cellName = ivDetailOutMap[i][1];
                    int idx = ExcelFile.cellNameToIndex(cellName);
                    //日期转成yyyy-MM-dd日期
                    if ("invoiceDate".equals(fieldName) && iv.getInvoiceDate() != null) {
                        fieldsData[idx] = DateFormatUtils.format(iv.getInvoiceDate(), "yyyy-MM-dd");
                    } else {
                        fieldsData[idx] = getProp(iv, fieldName);
                    }

                }

                logger.debug(new StringBuilder("EXCEL导出发票明细数据:").append(Arrays.toString(fieldsData)).toString());
                excel.addRow(sheetIdx, fieldsData, 14);
            }
        }

        sheetIdx ++;//邮寄信息页
        excel.createSheet(sheetNames[sheetIdx]);
        String[] comment1 = new String[]{"邮寄地址",bill.getAddrDesc()};
        String[] comment2 = new String[]{"收件人",bill.getName()};
        String[] comment3 = null;
        // Source "4" shows the tel field. Any other source, including null, shows mobile.
        if ("4".equals(bill.getSource())) {
            comment3 = new String[]{"电话",bill.getTel()};
        } else {
            comment3 = new String[]{"电话",bill.getMobile()};
        }

        // A single format slot styles only column A, the label column of these three label-value
        // rows.
        String[] cellFormat1 = new String[1];
        //背景色=黄色
        excel.setArrayValueByNames(cellFormat1, new StringBuilder(",C,").append(IndexedColors.YELLOW.index).append(",黑体:12").toString()/*背景色为黄色*/, "A");
        excel.setCellsFormat(sheetIdx, cellFormat1);
        excel.setColumnsWidth(sheetIdx, new Integer[]{14});
        excel.addRow(sheetIdx, comment1, 14);/*第1行*/
        excel.addRow(sheetIdx, comment2, 14);/*第2行*/
        excel.addRow(sheetIdx, comment3, 14);/*第3行*/


        try {
            // Headers are set before the workbook is written, because they cannot change once the
            // body is flowing. The base name is N followed by the notification number, passed
            // through processFilename before .xls is appended.
            String filename = FscFileUtils.processFilename(request, new StringBuilder("N").append(notificationNo).toString());
            response.setHeader("Content-Disposition", new StringBuilder("attachment;filename=").append(filename).append(".xls").toString());
            response.setContentType("application/x-download");
            excel.saveAsOutStream(response.getOutputStream());
            logger.debug(new StringBuilder("成功导出Excel数据供下载,通知单号=").append(notificationNo).toString());
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(new StringBuilder("导出Excel数据失败,通知单号=").append(notificationNo).toString(), e);
        }
        // Reached after success or after an IOException, so the workbook is closed in both cases.
        excel.close();

    }


    /**
     * BeanUtils returns the property as a String. Any failure is logged and yields null, so one
     * bad property puts null in its slot instead of ending the export.
     */
    private Object getProp(Object bean, String name) {
        Object v = null;
        try {
            v = BeanUtils.getProperty(bean, name);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(new StringBuilder("读取Bean属性到Excel数据列失败,name=").append(name).toString(), e);
        }
        return v;
    }

    /**
     * The message is escaped once for the JavaScript alert string and once for the textarea, and
     * the page then goes back in history. The content type is set before getWriter so that the
     * writer uses UTF-8.
     */
    private void failedMsg(HttpServletResponse response, String msg) {
        response.setContentType("text/html;charset=utf-8");
        try {


            msg = String.format("<html><head><meta charset=\"utf-8\"><script language='javascript'>alert(\"%s\");" +
                    "window.history.back();</script></head><body><textarea>%s</textarea></body></html>",
                    StringEscapeUtils.escapeJavaScript(msg), StringEscapeUtils.escapeHtml(msg));
            response.getWriter().print(msg);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
