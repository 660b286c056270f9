/*
 * Exports goods-received summaries as a downloadable Excel sheet, driven by HTTP request
 * parameters. The parameters become a query object, the query service returns a page of entry
 * totals, and the export service groups them into summaries, each holding its invoices, plus
 * amount totals. Each invoice becomes one row, a summary's own columns are merged across its
 * invoice rows, and a totals row ends the sheet before it is streamed back as an attachment. A
 * failure before the sheet is built answers with a small HTML page that shows an alert and goes
 * back in browser history.
 */
package com.zenronix.pfscext.controller.rest.dataexport;

import com.zenronix.pfscext.api.busi.BusiExportInSummaryBillService;
import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportInSummaryBillRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.InSummaryBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.common.ExcelFile;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

@Component
public class FscExportInSummaryBillService {

    private static final Logger log = LoggerFactory.getLogger(FscExportInSummaryBillService.class);

    /**
     * Used both as the sheet name and as the base of the download file name.
     */
    private String[] sheetNames = {"入库汇总单"};

    /**
     * Each entry pairs a bean property with the sheet column it fills. The column's index decides
     * the source bean: index 5 or below is read from the summary, higher ones from the invoice.
     */
    private String[][] ivDetailOutMap={
            {"applyNo","B","S"},
            {"purchaseOrderCode","C","S"},
            {"purchaseName","D","S"},
            {"supplierName","E","S"},
            {"invoiceTypeDescr","F","S"},
            {"invoiceNo","G","S"},
            {"notTaxAmt","H","S"},
            {"taxRate","I","S"},
            {"taxAmt","J","S"},
            {"amt","K","S"},
    };

    /**
     * The query service supplies the raw rows; the export service regroups them into summaries and
     * computes the sums used in the totals row.
     */
    @Autowired
    private QueryEntryTotalInfoService queryEntryTotalInfoService;

    @Autowired
    private BusiExportInSummaryBillService busiExportInSummaryBillService;

    public void exportInSummaryBill(HttpServletRequest request, HttpServletResponse response) {


        // A bad date or id writes an error page through failedMsg and ends the export here.
        QueryEntryTotalInfoReqBO reqBo;
        try {
            reqBo = initReqBO(request,response);
        } catch (NumberFormatException e) {
            log.error("入库汇总单 导出参数错误", e);
            failedMsg(response, "分页参数格式错误");
            return;
        } catch (IllegalStateException e) {
            return;
        }
        List<EntryTotalInfoBO> respList = null;
        List<InSummaryBO> inSummaryBOList = null;
        BusiExportInSummaryBillRspBO busiExportInSummaryBillRspBO = null;

        try {
            log.debug("--读取入库汇总单 数据导出Excel,reqBo="+reqBo);
            // Paging values from the request are passed through, so the sheet holds only the rows
            // this query returns.
            BusiEntryTotalInfoRspBO<EntryTotalInfoBO> notifiInvoiceList =queryEntryTotalInfoService.queryListPage(reqBo);

            // A null result gets an error page; a result whose row list is null is still passed on
            // to the export service.
            if(null==notifiInvoiceList){
                failedMsg(response,"获取入库汇总单 数据失败");
                return;
            }
            respList = notifiInvoiceList.getRows();
            log.debug("Excel入库汇总单 导出,读取入库汇总单 返回,respList="+respList);
        } catch (Exception e) {
            log.error("入库汇总单 导出失败", e);
            failedMsg(response, "获取入库汇总单失败,请稍后再试");
            return;
        }

        try {

            busiExportInSummaryBillRspBO = busiExportInSummaryBillService.export(respList);
            inSummaryBOList = busiExportInSummaryBillRspBO.getRows();
            log.debug("Excel入库汇总单 导出,读取入库汇总单 返回,inSummaryBOList="+inSummaryBOList);
        } catch (Exception e) {
            log.error("入库汇总单 导出失败", e);
            failedMsg(response, "获取入库汇总单 导出数据失败,请稍后再试");
            return;
        }


        ExcelFile excel = new ExcelFile();
        int sheetIdx = 0;
        String[] cellFormat = new String[]{};

        // 生成一个Sheet页
        excel.createSheet(sheetNames[sheetIdx]);

        // 入库汇总单,A,生成标题
        String[] headerTitle = new String[]{"序号","汇总单单号","订单编号","采购单位","供应商","发票类型","发票号码","发票不含税金额","税率","税额","价税合计"};
        // Sized to the header so each column gets its own format entry before the header row is
        // written.
        cellFormat = new String[headerTitle.length];
        excel.setArrayValueByNames(cellFormat, ",C,,黑体:10", new String[]{});
        // 设置单元格格式
        excel.setCellsFormat(sheetIdx,cellFormat);
        // The header occupies row 0, which is why data rows start at 1.
        excel.addRow(sheetIdx, headerTitle,16);


        // 设置数据列格式及列宽
        excel.setArrayValueByNames(cellFormat, "S,CV,", new String[]{"A","B","C","D","E","F","G","H","I","J","K"});
        excel.setCellsFormat(sheetIdx, cellFormat);
        // Eleven widths, one for each column A to K.
        excel.setColumnsWidth(sheetIdx, new Integer[]{10, 25, 25, 25,25,30,30,20,10,20, 20});


        // 生成发票数据
        if (inSummaryBOList != null) {
            // One array is reused for every row; each invoice row rewrites columns 0 to 10, so no
            // value carries over from the previous invoice.
            Object[] fieldsData = new String[headerTitle.length];
            int start=1;
            for (int i = 0; i < inSummaryBOList.size(); i++) {
                for(PayInvoiceInfoVO payInvoiceInfoVO : inSummaryBOList.get(i).getPayInvoiceInfoVOs()){
                    for (int j = 0; j < ivDetailOutMap.length; j++) {
                        String fieldName = ivDetailOutMap[j][0];
                        String cellName = ivDetailOutMap[j][1];
                        int idx = ExcelFile.cellNameToIndex(cellName);
                        //设置序号列
                        fieldsData[0] = (i+1) + "";
                        // Summary-level fields repeat on each of its invoice rows; the merge below
                        // then joins them visually.
                        if(idx <= 5){
                            fieldsData[idx] = getProp(inSummaryBOList.get(i), fieldName);
                        }else{
                            fieldsData[idx] = getProp(payInvoiceInfoVO, fieldName);
                        }
                    }
                    excel.addRow(sheetIdx, fieldsData, 16);
                }


                //合并单元格
                if(inSummaryBOList.get(i).getPayInvoiceInfoVOs().size()>1){
                    for(int k = 0; k<=5;k++){
                        excel.mergeCell(0,start,k,start+inSummaryBOList.get(i).getPayInvoiceInfoVOs().size()-1,k);
                    }
                }
                // After the loop start points at the first row past the data, where the totals row
                // is added.
                start = start+inSummaryBOList.get(i).getPayInvoiceInfoVOs().size();
                // Logs only the last invoice row written for this summary.
                log.debug("EXCEL导出数据:" + Arrays.toString(fieldsData));

            }

            // Only the H, I, J and K entries matter here; they set the three sums and a dash in
            // the tax-rate column, while column 0 gets the totals label.
            for(int j = 0;j<ivDetailOutMap.length;j++){
                String cellName = ivDetailOutMap[j][1];
                //生成合计那一行
                fieldsData[0] = "合计";
                if(cellName.equals("H")){
                    fieldsData[7] = busiExportInSummaryBillRspBO.getNotTaxAmtSum();
                }
                if(cellName.equals("I")){
                    fieldsData[8] = "————";
                }
                if(cellName.equals("J")){
                    fieldsData[9] = busiExportInSummaryBillRspBO.getTaxAmtSum();
                }
                if(cellName.equals("K")){
                    fieldsData[10] = busiExportInSummaryBillRspBO.getAmtSum();
                }
            }
            excel.addRow(sheetIdx, fieldsData, 16);

            //显示合计信息
            excel.mergeCell(0,start,0,start,6);
        }

        // 输出Excel到响应流供下载
        try {
            response.setContentType("application/x-download;charset=utf-8");
            String head  = request.getHeader("User-Agent");
            String filename = null;
            // Internet Explorer gets a URL-encoded UTF-8 name; other browsers get the raw UTF-8
            // bytes carried in an ISO-8859-1 string, since header values are written byte per
            // char.
            if(head != null && head.toLowerCase().indexOf("msie") >= 0){
                filename = URLEncoder.encode(sheetNames[0], "utf-8");
            }else{
                filename = new String(sheetNames[0].getBytes("utf-8"), "ISO-8859-1");
            }
            response.setHeader("Content-Disposition","attachment;filename=" + filename + ".xls");
            excel.saveAsOutStream(response.getOutputStream());
            log.info("成功导出Excel数据供下载");
        } catch (Exception e) {
            // A failure while streaming is only logged; no error page is written, and the response
            // may already be partly sent.
            e.printStackTrace();
            log.error("导出Excel数据失败", e);
        }

        // Reached after both a successful and a failed write, so the workbook is closed either
        // way.
        excel.close();

    }

    private Object getProp(Object bean, String name) {
        Object v = null;
        try {
            // BeanUtils returns the property converted to a String; on failure the cell value
            // stays null and the row is still written.
            v = BeanUtils.getProperty(bean, name);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("读取Bean属性到Excel数据列失败,name=" + name, e);
        }
        return v;
    }

    /****
     *
     * 用于输出回应文字以及javascript脚本
     * 用来弹出消息和返回上一页
     *
     ***/
    private void failedMsg(HttpServletResponse response, String msg){
        response.setContentType("text/html;charset=utf-8");
        try {
            // The message is escaped twice, for the JavaScript string in alert and for the HTML
            // textarea, so quotes or tags in it cannot break either context.
            msg = String.format("<html><head><meta charset=\"utf-8\">" +
                    "<script language=\'javascript\'>" +
                    "alert(\"%s\");" +
                    "window.history.back();" +
                    "</script></head><body><textarea>%s</textarea></body></html>",
                    JavaScriptUtils.javaScriptEscape(msg), HtmlUtils.htmlEscape(msg));
            response.getWriter().print(msg);
        } catch (IOException e) {
            // If the writer cannot be obtained the client gets no message body.
            e.printStackTrace();
        }

    }

    /****
     *
     * 将HttpServletRequest的入参转换为bo
     * @param request：HttpServletRequest
     * @return
     */
    private QueryEntryTotalInfoReqBO initReqBO(HttpServletRequest request,HttpServletResponse response) {
        QueryEntryTotalInfoReqBO reqBo = new QueryEntryTotalInfoReqBO();

        //分页参数设置
        String pageSize = blankString2null(request.getParameter("pageSize"));
        if (pageSize != null && !"".equals(pageSize)) {
            // A non-numeric value throws NumberFormatException straight to exportInSummaryBill,
            // which reports it as a paging error.
            reqBo.setPageSize(Integer.parseInt(pageSize));
        }
        String pageNo = blankString2null(request.getParameter("pageNo"));
        if (pageNo != null && !"".equals(pageNo)) {
            reqBo.setPageNo(Integer.parseInt(pageNo));
        }

        //入库系统来源
        reqBo.setSource(blankString2null(request.getParameter("source")));
        //入库起始日期
        reqBo.setBeginEntryDate(dateDispose(request.getParameter("beginEntryDate"), response));
        //入库结束日期
        reqBo.setFinalEntryDate(dateDispose(request.getParameter("finalEntryDate"), response));
        //------------------------input 输入查询条件-------------------------------------

        reqBo.setPurchaseOrderCodeLike(blankString2null(request.getParameter("purchaseOrderCodeLike")));
        reqBo.setPurchaseOrderNameLike(blankString2null(request.getParameter("purchaseOrderNameLike")));
        reqBo.setApplyNo(blankString2null(request.getParameter("applyNo")));

        //---------------------------select 下拉框--------------------------------------------
        reqBo.setPurchaseId(longDispose(request.getParameter("purchaseId"), response));
        reqBo.setDocumentationId(longDispose(request.getParameter("documentationId"), response));
        reqBo.setCompanyId(longDispose(request.getParameter("companyId"), response));


        return reqBo;
    }

    /****
     *
     * 空白字符串转为null，否则原样返回
     *
     * @param param
     * @return
     */
    private String blankString2null(String param) {

        // hasText is false for null, empty and whitespace-only strings, so all three become null
        // and the filter is skipped.
        if (!StringUtils.hasText(param)) {
            return null;
        }
        return param;
    }

    private Date dateDispose(String dateVal, HttpServletResponse response) {
        try {
            if (!StringUtils.hasText(dateVal)) {
                return null;
            }
            // Only the yyyy-MM-dd pattern is accepted. Anything that fails to parse writes an
            // error page and throws IllegalStateException.
            return new SimpleDateFormat("yyyy-MM-dd").parse(dateVal);
        } catch (Exception e) {
            failedMsg(response, "字符串" + dateVal + "转日期出错");
            throw new IllegalStateException(e);
        }
    }

    /**
     * 将String类型转为Long类型返回，若转换过程中出错则输出错误页并抛出IllegalStateException
     * @param longVal：参数
     * @param response：HttpServletResponse
     */
    private Long longDispose(String longVal, HttpServletResponse response) {
        try {
            if (!StringUtils.hasText(longVal)) {
                return null;

            }
            // A non-numeric or out-of-range value throws here and is turned into an error page
            // plus IllegalStateException below.
            return Long.parseLong(longVal);
        } catch (Exception e) {
            failedMsg(response, "字符串" + longVal + "转Long数据类型出错");
            throw new IllegalStateException(e);
        }
    }

}
