/*
 * Turns an uploaded .xls invoice template for one billing notification into a single invoice
 * import request and passes it to the business service. importInvoice checks the request
 * parameters and file name, then hands the file stream to uploadExcel. uploadExcel checks the
 * sheet count and names, reads notification data and then detail rows into a shared map. It fills
 * beans from that map and groups detail rows into invoices keyed by code and number. Every failure
 * returns response code "18000" with a readable message; only a "0000" reply from the service
 * gives success.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.zenronix.pfscext.api.busi.BusiProcessInvoiceDataInOutService;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.common.ExcelFile;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class FscImportInvoiceDlzqService {
    private static final Logger logger = LoggerFactory.getLogger(FscImportInvoiceDlzqService.class);
    @Autowired
    private BusiProcessInvoiceDataInOutService busiProcessInvoiceDataInOutService;
    /**
     * Expected sheet names by position; only the first three are compared one by one, and the
     * fourth is used only to allow a fourth sheet.
     */
    private String[] sheetNames = new String[]{"填写说明", "开票通知单信息", "开票明细", "邮寄信息"};
    // Field definitions: {bean property, Excel column, type (S=string, D=decimal, T=date, empty=skip)}
    private String[][] notifiInMap = new String[][]{{"name", "C", "S"}, {"bankAcctNo", "H", "S"}, {"bankAcNo", "H", "S"}, {"address", "E", "S"}};
    /**
     * Subset of the detail columns written into the shared invoice template on each detail row,
     * before that row's invoice is looked up or created.
     */
    private String[][] ivDetailInMap = new String[][]{{"invoiceCode", "B", "S"}, {"invoiceNo", "C", "S"}, {"invoiceDate", "D", "T"}, {"priceUntax", "M", "D"}, {"untaxAmt", "O", "D"}, {"taxRate", "Q", "D"}};
    /**
     * Entries typed "" (invoiceTypeDescr here) are skipped by arrayToMap and never reach the map.
     */
    private String[][] notifiOutMap = new String[][]{{"notificationNo", "A", "S"}, {"invoiceTypeDescr", "B", ""}, {"invoceName", "C", "S"}, {"taxNo", "D", "S"}, {"addr", "E", "S"}, {"phone", "F", "S"}, {"bankName", "G", "S"}, {"bankAccNo", "H", "S"}, {"amt", "I", "D"}};
    /**
     * Type "L" is not a special case in arrayToMap, so these cells reach the map as raw text and
     * are converted when the bean is populated.
     */
    private String[][] ivDetailOutMap = new String[][]{{"notificationNo", "A", "S"}, {"invoiceCode", "B", "S"}, {"invoiceNo", "C", "S"}, {"invoiceDate", "D", "T"}, {"orderId", "E", "L"}, {"identify", "F", "L"}, {"skuId", "G", "L"}, {"itemName", "H", "S"}, {"specModelFigureNo", "I", "S"}, {"itemUnit", "J", "S"}, {"quantity", "K", "D"}, {"priceIntax", "L", "D"}, {"priceUntax", "M", "D"}, {"amount", "N", "D"}, {"untaxAmt", "O", "D"}, {"taxAmt", "P", "D"}, {"taxRate", "Q", "D"}};

    public FscImportInvoiceDlzqService() {
    }

    /**
     * Validates in a fixed order: notificationNo, supNo, companyId, file presence, then extension.
     * The first missing item decides the error message, and the method returns without reading the
     * file.
     */
    public PfscExtRspBaseBO importInvoice(HttpServletRequest request, HttpServletResponse response, MultipartFile file) {
        PfscExtRspBaseBO respBO = new PfscExtRspBaseBO();
        String operateType = request.getParameter("operate");
        String notificationNo = request.getParameter("notificationNo");
        String supNo = request.getParameter("supNo");
        String companyId = request.getParameter("companyId");
        String filename = "";
        // With no file, filename stays "" so the debug log below can still print it.
        if (file != null) {
            filename = file.getOriginalFilename();
        }

        logger.debug(new StringBuilder("发票导入导出处理,operate=").append(operateType).append(",notificationNo=").append(notificationNo).append(",supNo=").append(supNo).append(",companyId=").append(companyId).append(",filename=[").append(filename).append("]").toString());
        BusiProcessInvoiceInOutReqBO reqBo = new BusiProcessInvoiceInOutReqBO();
        BusiProcessInvoiceInOutVO vo = new BusiProcessInvoiceInOutVO();
        reqBo.setData(vo);
        // Each parameter must be non-null and non-empty; a blank value is treated the same as an
        // absent one.
        if (notificationNo != null && notificationNo.length() != 0) {
            if (supNo != null && supNo.length() != 0) {
                if (companyId != null && companyId.length() != 0) {
                    if (file == null) {
                        respBO.setRespCode("18000");
                        respBO.setRespDesc("无法得到文件数据,请尝试用POST方式提交请求");
                        return respBO;
                    } else {
                        // The name must end exactly in ".xls", in any case: for "a.xlsx", idx is 1
                        // and the length is 6, so 6 - 1 = 5 and the file is rejected.
                        int idx = filename.toLowerCase().lastIndexOf(".xls");
                        if (idx != -1 && filename.length() - idx == 4) {
                            // Both ids are parsed as Long before any sheet is read.
                            reqBo.setCompanyId(Long.valueOf(companyId));
                            reqBo.getData().setSupplierNo(Long.valueOf(supNo));
                            InputStream is = null;

                            try {
                                is = file.getInputStream();
                            } catch (IOException e) {
                                respBO.setRespCode("18000");
                                respBO.setRespDesc("无法得到文件数据,请尝试用POST方式提交请求");
                                return respBO;
                            }

                            // The finally block closes the upload stream whether uploadExcel
                            // returns normally or throws.
                            try {
                                respBO = this.uploadExcel(notificationNo, is, filename, reqBo, request, response);
                            } finally {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    logger.warn("关闭上传文件流失败", e);
                                }
                            }
                            return respBO;
                        } else {
                            respBO.setRespCode("18000");
                            respBO.setRespDesc("Excel文件名" + filename + "不合法,的扩展名必须为.xls");
                            return respBO;
                        }
                    }
                } else {
                    respBO.setRespCode("18000");
                    respBO.setRespDesc("缺少参数,请指定专业公司ID(companyId)");
                    return respBO;
                }
            } else {
                respBO.setRespCode("18000");
                respBO.setRespDesc("缺少参数,请指定供应商(supNo)");
                return respBO;
            }
        } else {
            respBO.setRespCode("18000");
            respBO.setRespDesc("缺少参数,请指定通知号(notificationNo)");
            return respBO;
        }
    }

    /**
     * Works through the sheets in order: structure checks, then notification data, then detail
     * rows, then the service call. Each early exit closes the workbook before returning.
     */
    private PfscExtRspBaseBO uploadExcel(String notificationNo, InputStream is, String fileName, BusiProcessInvoiceInOutReqBO reqBo, HttpServletRequest request, HttpServletResponse response) {
        PfscExtRspBaseBO respBO = new PfscExtRspBaseBO();
        ExcelFile excel = new ExcelFile(is);
        // A workbook that fails to parse is rejected with the parser's own message attached.
        if (!excel.isReady()) {
            respBO.setRespCode("18000");
            respBO.setRespDesc(new StringBuilder("无法解析Excel文件").append(fileName).append(",").append(excel.getErrMsg()).toString());
            return respBO;
        } else {
            // A fourth sheet is accepted only when it carries the fourth expected name. Any count
            // other than three or four is rejected.
            if (excel.getSheetCount() == 4) {
                if (!"邮寄信息".equals(excel.getSheetName(3)) && excel.getSheetCount() != 3) {
                    excel.close();
                    respBO.setRespCode("18000");
                    respBO.setRespDesc("上传的Excel应有3页");
                    return respBO;
                }
            } else if (excel.getSheetCount() != 3) {
                excel.close();
                respBO.setRespCode("18000");
                respBO.setRespDesc("上传的Excel应有3页");
                return respBO;
            }

            // Sheet names are compared exactly, so a renamed template sheet is rejected and its
            // position is reported.
            for (int i = 0; i < 3; ++i) {
                if (!this.sheetNames[i].equals(excel.getSheetName(i))) {
                    excel.close();
                    respBO.setRespCode("18000");
                    respBO.setRespDesc(new StringBuilder("第").append(i + 1).append("个数据页的名称[").append(excel.getSheetName(i)).append("]与预期不符合,请不要修改模板文件的页名称").toString());
                    return respBO;
                }
            }

            // The bill is attached to the request now and filled in place by the loop below.
            BillNotificationInfoVO bill = new BillNotificationInfoVO();
            reqBo.getData().setNotification(bill);
            InvoiceInfoVO invoice = new InvoiceInfoVO();
            StringBuilder errorCollection = new StringBuilder();
            // Loads the notification sheet; the loop starts at 1 and so skips the first returned
            // row.
            List<String[]> dataRows = excel.readRows(1, 0, -1);
            Map<String, Object> map = new HashMap();

            StringBuilder errorMsg;
            // Every row is written into the same invoice and bill, so with several rows the values
            // of the last row remain. The first row that fails conversion stops the loop.
            for (int i = 1; i < dataRows.size(); ++i) {
                String[] fields = dataRows.get(i);
                map.clear();
                // Both field tables write into one map, so notifiInMap's column H also fills
                // bankAcctNo and bankAcNo next to notifiOutMap's bankAccNo.
                errorMsg = this.arrayToMap(fields, this.notifiInMap, map);
                if (!this.isNullOrEmpty(errorMsg)) {
                    errorCollection.append(errorMsg.toString());
                    break;
                }

                errorMsg = this.arrayToMap(fields, this.notifiOutMap, map);
                if (!this.isNullOrEmpty(errorMsg)) {
                    errorCollection.append(errorMsg.toString());
                    break;
                }

                // The shared invoice keeps these seller fields, and each later detail row only
                // overwrites its invoice-level columns.
                this.mapToBean(map, invoice);
                this.mapToBean(map, bill);
            }

            if (!this.isNullOrEmpty(errorCollection)) {
                excel.close();
                respBO.setRespCode("18000");
                respBO.setRespDesc(errorCollection.toString());
                return respBO;
            } else {
                logger.debug(new StringBuilder("Excel载入的通知单信息=").append(bill).toString());
                logger.debug(new StringBuilder("Excel载入的销方发票资料=").append(invoice).toString());
                // Column A of the notification sheet must match the requested notificationNo
                // exactly. This stops one notification's file from being imported under another.
                if (!notificationNo.equals(bill.getNotificationNo())) {
                    excel.close();
                    respBO.setRespCode("18000");
                    respBO.setRespDesc(new StringBuilder("导入的通知单号不符合,请导入").append(notificationNo).append("的发票数据").toString());
                    return respBO;
                } else {
                    List<InvoiceInfoVO> invoices = new ArrayList();
                    reqBo.getData().setInvoices(invoices);
                    Map<String, InvoiceInfoVO> existInvoiceMap = new HashMap();

                    // Reading the detail sheet is guarded separately so that the last cell
                    // location read can be put into the error message.
                    try {
                        dataRows = excel.readRows(2, 0, -1);
                    } catch (Exception e) {
                        logger.error(new StringBuilder("无法解析Excel文件").append(fileName).append(",发生错误的位置").append(excel.getLastCellLocation()).toString(), e);
                        excel.close();
                        respBO.setRespCode("18000");
                        respBO.setRespDesc(new StringBuilder("无法解析Excel文件,发生错误的位置").append(excel.getLastCellLocation()).append(e.getMessage()).toString());
                        return respBO;
                    }

                    InvoiceInfoVO iv = null;
                    StringBuilder nullErrorMsg = new StringBuilder();

                    InvoiceDetailVO ivDetail;
                    // Columns A to D must be filled. nullErrorMsg collects every blank among them
                    // in the current row, and the loop stops at the first row that has any. The
                    // reported row is i + 1, so i = 1 is shown as row 2.
                    for (int i = 1; i < dataRows.size(); ++i) {
                        String[] fields = dataRows.get(i);
                        if (fields[0].length() == 0) {
                            nullErrorMsg.append(new StringBuilder("第").append(i + 1).append("行通知单号不能为空。").toString());
                        }

                        if (fields[1].length() == 0) {
                            nullErrorMsg.append(new StringBuilder("第").append(i + 1).append("行发票代码不能为空。").toString());
                        }

                        if (fields[2].length() == 0) {
                            nullErrorMsg.append(new StringBuilder("第").append(i + 1).append("行发票号码不能为空。").toString());
                        }

                        if (fields[3].length() == 0) {
                            nullErrorMsg.append(new StringBuilder("第").append(i + 1).append("行开票日期不能为空。").toString());
                        }

                        if (!this.isNullOrEmpty(nullErrorMsg)) {
                            errorCollection.append(nullErrorMsg.toString());
                            break;
                        }

                        // The map is cleared per row so no value carries over from the previous
                        // detail row.
                        map.clear();
                        errorMsg = this.arrayToMap(fields, this.ivDetailInMap, map);
                        if (!this.isNullOrEmpty(errorMsg)) {
                            errorCollection.append(errorMsg.toString());
                            break;
                        }

                        this.mapToBean(map, invoice);
                        // The grouping key is "code-number", so rows with code 1100 and number
                        // 0001 share the invoice "1100-0001". String.valueOf turns a null code
                        // into the text "null".
                        String ivNo = new StringBuilder(String.valueOf(invoice.getInvoiceCode())).append("-").append(invoice.getInvoiceNo()).toString();
                        if (!existInvoiceMap.containsKey(ivNo)) {
                            iv = new InvoiceInfoVO();
                            invoices.add(iv);
                            // A new invoice copies the template as it stands at its first detail
                            // row. Later rows of the same invoice do not change its invoice-level
                            // values.
                            BeanUtils.copyProperties(invoice, iv);
                            existInvoiceMap.put(ivNo, iv);
                            // The detail list is set after the copy, so each invoice gets a list
                            // of its own.
                            iv.setInvoiceDetails(new ArrayList());
                        } else {
                            iv = existInvoiceMap.get(ivNo);
                        }

                        // The detail fields go into the same map, which still holds the
                        // ivDetailInMap values for this row.
                        errorMsg = this.arrayToMap(fields, this.ivDetailOutMap, map);
                        if (!this.isNullOrEmpty(errorMsg)) {
                            errorCollection.append(errorMsg.toString());
                            break;
                        }

                        // The detail is added to its invoice before it is filled; a failed
                        // population leaves a partly filled detail in the list.
                        ivDetail = new InvoiceDetailVO();
                        iv.getInvoiceDetails().add(ivDetail);
                        this.mapToBean(map, ivDetail);
                    }

                    // Any conversion or blank-field error aborts the whole import, so nothing is
                    // sent for rows that did parse.
                    if (!this.isNullOrEmpty(errorCollection)) {
                        excel.close();
                        respBO.setRespCode("18000");
                        respBO.setRespDesc(errorCollection.toString());
                        return respBO;
                    } else {
                        // The workbook is closed before the remote call, because all data is
                        // already in reqBo.
                        excel.close();
                        // The notification number sent comes from the sheet and has already been
                        // checked against the request parameter.
                        reqBo.getData().setProcessType(2);
                        reqBo.getData().setNotificationNo(bill.getNotificationNo());
                        logger.debug(new StringBuilder("发票通知单数据导入reqBo:").append(reqBo).toString());

                        try {
                            BusiProcessInvoiceInOutRspBO resp = this.busiProcessInvoiceDataInOutService.processInvoiceInOut(reqBo);
                            // Only "0000" counts as success. A null reply and any other code both
                            // become "18000", using the service's description when there is one.
                            if (resp != null && "0000".equals(resp.getRespCode())) {
                                logger.debug(new StringBuilder("发票通知单导入通知单信息返回,resp=").append(resp).toString());
                                logger.debug(new StringBuilder("Excel 文件").append(fileName).append("的数据导入系统完成").toString());
                                respBO.setRespCode("0000");
                                respBO.setRespDesc("发票数据已成功导入系统");
                                return respBO;
                            } else {
                                respBO.setRespCode("18000");
                                respBO.setRespDesc(resp == null ? "无法获取返回数据" : resp.getRespDesc());
                                return respBO;
                            }
                        } catch (Exception e) {
                            logger.error(new StringBuilder("调用Excel发票通知单数据导入接口失败,file=").append(fileName).toString(), e);
                            respBO.setRespCode("18000");
                            respBO.setRespDesc("发票数据导入接口调用失败,请稍后再试.");
                            return respBO;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used with StringBuilder values, so a builder with no text counts as empty just like null.
     */
    private boolean isNullOrEmpty(Object str) {
        return str != null && !"".equals(str.toString()) ? false : true;
    }

    /**
     * Walks fieldDefine in order and, for each typed entry, reads the cell at the column's index
     * and stores a converted value under the property name. It stops at the first conversion error
     * and returns that message, or null when every field converted.
     */
    private StringBuilder arrayToMap(String[] datasource, String[][] fieldDefine, Map<String, Object> targetMap) {
        StringBuilder errorMsg = new StringBuilder();
        // A new formatter per call, so calls share no parse state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        for (int j = 0; j < fieldDefine.length; ++j) {
            String type = fieldDefine[j][2];
            if (type.length() != 0) {
                int idx = ExcelFile.cellNameToIndex(fieldDefine[j][1]);
                String fName = fieldDefine[j][0];
                Date dt;
                // A decimal cell holding null does not take this branch and falls through to the
                // raw-value branch below, which stores null.
                if (type.equals("D") && datasource[idx] != null) {
                    // A blank decimal becomes "0" and is also written back into the row array.
                    if (datasource[idx].length() == 0) {
                        datasource[idx] = "0";
                    }

                    // Non-numeric text makes the BigDecimal constructor throw
                    // NumberFormatException, which is reported as a format error.
                    try {
                        targetMap.put(fName, new BigDecimal(datasource[idx]));
                    } catch (NumberFormatException e) {
                        errorMsg.append(new StringBuilder("数值").append(datasource[idx]).append("格式有误。").toString());
                        break;
                    }
                } else if (type.equals("T")) {
                    dt = null;

                    try {
                        dt = sdf.parse(datasource[idx]);
                    } catch (Exception e) {
                        errorMsg.append(new StringBuilder("日期").append(datasource[idx]).append("格式有误。").toString());
                        break;
                    }

                    if (dt != null) {
                        targetMap.put(fName, dt);
                    }
                } else {
                    // Covers "S", "L" and any other non-empty type, and stores the cell text
                    // unchanged.
                    targetMap.put(fName, datasource[idx]);
                }
            }
        }

        // An empty builder is changed to null, so callers can test the result with isNullOrEmpty
        // whichever way it comes back.
        if (errorMsg != null && errorMsg.length() <= 0) {
            errorMsg = null;
        }

        return errorMsg;
    }

    /**
     * Copies each map entry onto the bean property of the same name, using commons BeanUtils type
     * conversion. Entries with no matching property are ignored.
     */
    private void mapToBean(Map<String, Object> map, Object bean) {
        try {
            org.apache.commons.beanutils.BeanUtils.populate(bean, map);
        } catch (Exception e) {
            // A failure here is only printed to stderr, so the caller goes on with a bean that may
            // be partly filled.
            e.printStackTrace();
        }

    }
}
