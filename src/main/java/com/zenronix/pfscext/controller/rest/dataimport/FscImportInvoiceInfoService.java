/*
 * Imports invoice records from an uploaded Excel workbook that must have exactly two sheets,
 * reading data rows from the second one. importData rejects a missing upload and hands off to
 * uploadExcel. uploadExcel first checks each row with validateDataEmpty, then parses the invoice
 * type, three amounts and the date into a PayInvoiceInfoBO. The first bad row stops the import
 * with code 18000 and a message naming its 1-based row, so the insert service is called only after
 * every row has passed. Rows are also grouped by notification number in a map that serves only to
 * catch repeated invoice numbers.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.zenronix.pfscext.api.busi.InsertPayInvoiceInfoBusiService;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.utils.FscExcelUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Component
public class FscImportInvoiceInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscImportInvoiceInfoService.class);
    /**
     * Workbooks with any other sheet count are refused before any row is read, and only the sheet
     * at index 1 is imported.
     */
    private static final Integer NUMBER_OF_SHEETS = 2;

    @Autowired
    private InsertPayInvoiceInfoBusiService insertPayInvoiceInfoBusiService;

    /**
     * Returns code 18000 with a hint to use POST when no file part was bound; every other outcome
     * comes from uploadExcel.
     */
    public PfscExtRspBaseBO importData(@RequestParam("file") MultipartFile file) {
        PfscExtRspBaseBO rspInfo = new PfscExtRspBaseBO();
        // 上传文件为空
        if (file == null) {
            rspInfo.setRespCode("18000");
            rspInfo.setRespDesc("无法得到文件数据,请尝试用POST方式提交请求");
            return rspInfo;
        }
        return uploadExcel(file);
    }

    private PfscExtRspBaseBO uploadExcel(MultipartFile file) {
        PfscExtRspBaseBO rspInfo = new PfscExtRspBaseBO();
        // try-with-resources closes the workbook on every return path, including the early error
        // returns inside the row loop.
        try (Workbook wb = FscExcelUtils.createWorkbook(file)) {
            LOGGER.debug("获取Excel sheet页的数量" + wb.getNumberOfSheets());
            if (wb.getNumberOfSheets() != NUMBER_OF_SHEETS) {
                rspInfo.setRespCode("18000");
                rspInfo.setRespDesc("数据Excel文件" + file.getOriginalFilename() + "未包含预期的2个sheet页");
                return rspInfo;
            }
            // Keyed by notification number (column 0), each list holds the rows seen so far for
            // that number and is used only for the duplicate-invoice check below; the flat list is
            // what gets sent for insertion.
            Map<String, List<PayInvoiceInfoBO>> resultMap = new HashMap<>(16);
            List<PayInvoiceInfoBO> payInvoiceInfoBOList = new LinkedList<>();

            Sheet sheet = wb.getSheetAt(1);

            // Row 0 is the header, so data starts at index 1, and getLastRowNum is inclusive.
            // Messages use j + 1 so they match the row numbers shown in Excel: index 1 is reported
            // as row 2.
            for (int j = 1; j <= sheet.getLastRowNum(); j++) {
                Row row = sheet.getRow(j);
                LOGGER.debug("校验Excel中数据是否为空");

                // Runs before any parsing so the later steps can assume columns 0 to 7 all have
                // text; a missing row also stops the import here.
                String validateData = validateDataEmpty(row, j);
                if (StringUtils.hasText(validateData)) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc(validateData);
                    return rspInfo;
                }
                LOGGER.debug("将Excel中的数据和开票通知表的数据添加到list");
                PayInvoiceInfoBO insertBO = new PayInvoiceInfoBO();
                // Only these two exact texts are accepted: the first maps to type 2 and the second
                // to type 1, and anything else fails the whole import.
                if ("增值税专用发票".equals(FscExcelUtils.getValue(row.getCell(1)))) {
                    insertBO.setInvoiceType(2);
                } else if ("增值税普通发票".equals(FscExcelUtils.getValue(row.getCell(1)))) {
                    insertBO.setInvoiceType(1);
                } else {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("发票类型不正确");
                    return rspInfo;
                }

                BigDecimal amt;
                try {
                    // Any parse failure, such as text BigDecimal cannot read, becomes a
                    // row-specific error instead of reaching the outer catch.
                    amt = new BigDecimal(FscExcelUtils.getValue(row.getCell(5)));
                } catch (Exception e) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("第" + (j + 1) + "行价税合计不正确!");
                    return rspInfo;
                }

                BigDecimal notTaxAmt;
                try {
                    notTaxAmt = new BigDecimal(FscExcelUtils.getValue(row.getCell(6)));
                } catch (Exception e) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("第" + (j + 1) + "行金额(不含税)不正确!");
                    return rspInfo;
                }

                BigDecimal taxAmt;
                try {
                    taxAmt = new BigDecimal(FscExcelUtils.getValue(row.getCell(7)));
                } catch (Exception e) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("第" + (j + 1) + "行税额不正确!");
                    return rspInfo;
                }

                insertBO.setAmt(amt);
                insertBO.setNotTaxAmt(notTaxAmt);
                insertBO.setTaxAmt(taxAmt);

                LOGGER.debug("校验金额(不含税)+税额=价税合计");
                // compareTo ignores scale, so 113.00 counts as equal to 100 + 13, which equals
                // would reject. Example: amounts 113, 100 and 13 pass, while 113, 100 and 12 fail.
                if (amt.compareTo(notTaxAmt.add(taxAmt)) != 0) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("第" + (j + 1) + "行价税合计不等于金额(不含税)与税额之和!");
                    return rspInfo;
                }

                insertBO.setInvoiceCode(FscExcelUtils.getValue(row.getCell(2)));
                insertBO.setInvoiceNo(FscExcelUtils.getValue(row.getCell(3)));
                Date parse;
                try {
                    // A new formatter is built for each row; with leniency off, a value such as
                    // month 13 is rejected instead of rolling over into the next year.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    //设置为false,将日期解析错误时报错
                    simpleDateFormat.setLenient(false);
                    parse = simpleDateFormat.parse(FscExcelUtils.getValue(row.getCell(4)));
                    insertBO.setInvoiceDate(parse);
                } catch (Exception e) {
                    rspInfo.setRespCode("18000");
                    rspInfo.setRespDesc("第" + (j + 1) + "行日期格式错误!");
                    return rspInfo;
                }
                insertBO.setNotificationNo(FscExcelUtils.getValue(row.getCell(0)));
                // The first row for a notification number starts its list, and later rows with
                // that number are checked against it.
                if (!resultMap.containsKey(FscExcelUtils.getValue(row.getCell(0)))) {
                    List<PayInvoiceInfoBO> infoBoList = new LinkedList<>();
                    infoBoList.add(insertBO);
                    resultMap.put(FscExcelUtils.getValue(row.getCell(0)), infoBoList);
                } else {
                    List<PayInvoiceInfoBO> infoBoList = resultMap.get(FscExcelUtils.getValue(row.getCell(0)));
                    // Duplicates are detected only within one notification number; the same
                    // invoice number under two different notification numbers passes.
                    for (PayInvoiceInfoBO payInvoiceInfoBO : infoBoList) {
                        if (payInvoiceInfoBO.getInvoiceNo().equals(FscExcelUtils.getValue(row.getCell(3)))) {
                            rspInfo.setRespCode("18000");
                            rspInfo.setRespDesc("第" + (j + 1) + "行发票号码重复!");
                            return rspInfo;
                        }
                    }
                    infoBoList.add(insertBO);
                }
                payInvoiceInfoBOList.add(insertBO);
            }

            InsertPayInvoiceInfoReqBO insertPayInvoiceInfoReqBO = new InsertPayInvoiceInfoReqBO();
            insertPayInvoiceInfoReqBO.setListReqBO(payInvoiceInfoBOList);

            // Reached only when every row passed, so the service receives the full list in sheet
            // order, or is not called at all.
            InsertPayInvoiceInfoRspBO insert = insertPayInvoiceInfoBusiService.insert(insertPayInvoiceInfoReqBO);
            // A missing response or any code other than 0000 becomes 18000. The service's own
            // description is kept when it has text, and a generic failure text is used otherwise.
            if (insert == null || !"0000".equals(insert.getRespCode())) {
                rspInfo.setRespCode("18000");
                if (insert != null && StringUtils.hasText(insert.getRespDesc())) {
                    rspInfo.setRespDesc(insert.getRespDesc());
                    return rspInfo;
                }
                rspInfo.setRespDesc("失败");
                return rspInfo;
            }
            // On the shown paths rspInfo gets a code only on error branches, and those all return
            // earlier, so this marks the import as successful.
            if (rspInfo.getRespCode() == null) {
                rspInfo.setRespCode("0000");
                rspInfo.setRespDesc("导入成功");
            }
            return rspInfo;
        } catch (Exception e) {
            LOGGER.error("导入失败原因：", e);
            rspInfo.setRespCode("18000");
            rspInfo.setRespDesc("导入失败");
            return rspInfo;
        }
    }

    /**
     * Checks columns 0 to 7 in order and returns the message for the first empty one, or null when
     * all have text; a null row is reported as an empty row. The caller treats any text result as
     * a failure.
     */
    private String validateDataEmpty(Row row, int rowNum) {
        if (row == null) {
            return "第" + (rowNum + 1) + "行不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(0)))) {
            return "第" + (rowNum + 1) + "行开票通知单号不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(1)))) {
            return "第" + (rowNum + 1) + "行发票类型不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(2)))) {
            return "第" + (rowNum + 1) + "行发票代码不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(3)))) {
            return "第" + (rowNum + 1) + "行发票号码不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(4)))) {
            return "第" + (rowNum + 1) + "行开票日期不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(5)))) {
            return "第" + (rowNum + 1) + "行价税合计不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(6)))) {
            return "第" + (rowNum + 1) + "行金额(不含税)不能为空!";
        } else if (StringUtils.isEmpty(FscExcelUtils.getValue(row.getCell(7)))) {
            return "第" + (rowNum + 1) + "行税额不能为空!";
        }
        return null;
    }
}
