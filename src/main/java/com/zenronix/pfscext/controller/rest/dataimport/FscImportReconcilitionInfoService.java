/*
 * Imports reconciliation rows from the first sheet of an uploaded workbook and passes them to a
 * business service. Each data row yields a supplier name, an external order id and an optional
 * amount, read through getCellValue so that every cell type becomes text. When the service answers
 * 18059, its validation messages are written into the same in-memory workbook beside their rows.
 * The annotated workbook is then uploaded through FileClient, and its address is returned in
 * errorFilePath. Other response codes are returned as the service gave them, and any exception
 * becomes code 18000.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.ReconcilitionDetailImportRedisAddBusiService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.controller.utils.FscExcelUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 对账信息导入Service
 */
@Component
public class FscImportReconcilitionInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscImportReconcilitionInfoService.class);

    /**
     * Header text placed above the error column (index 6) that is added to the returned workbook.
     */
    private static final String EXPORT_ERROR_EXCEL_TITLE = "错误信息";
    /**
     * Grouping separator stripped from formatted numbers so that ids and amounts come out as plain
     * digits.
     */
    private static final String NUMFORMAT_SEPARATOR = ",";

    @Autowired
    private ReconcilitionDetailImportRedisAddBusiService reconcilitionDetailImportBusiService;

    @Autowired
    private FileClient fileClient;

    public ReconcilitionDetailImportAddRspBO reconcilitionDetailImportAdd(HttpServletResponse response,
                                                                          @RequestParam("file") MultipartFile file) {
        ReconcilitionDetailImportAddRspBO rspBO = new ReconcilitionDetailImportAddRspBO();
        String excelFileName = file.getOriginalFilename();
        try {
            Workbook wb = FscExcelUtils.createWorkbook(file);
            ReconcilitionDetailImportAddReqBO reqBO = new ReconcilitionDetailImportAddReqBO();
            reqBO.setReconcilitionDetailImportRedisAddReqBOList(excelToReqBOList(wb));
            rspBO = reconcilitionDetailImportBusiService.addReconcilitionDetailImportRedis(reqBO);
            // 导入了存在问题的信息，返回错误文件
            if("18059".equals(rspBO.getRespCode())){
                response.setContentType("application/binary;charset=UTF-8");
                // The header name is the original upload name plus .xls, so data.xlsx is sent as
                // data.xlsx.xls.
                String fileName = new String(excelFileName.getBytes(), StandardCharsets.UTF_8);
                response.setHeader("Content-disposition", new StringBuilder().append("attachment; filename=\"")
                        .append(fileName).append(".xls\";target=_blank").toString());

                // 生成错误文件，上传附件服务器，返回文件地址
                exportExcel(wb, rspBO.getValidateMessages());


                String fileUrl = getErrorFileName(wb, fileName);
                rspBO.setErrorFilePath(fileUrl);
            }

        }  catch (Exception e) {
            LOGGER.error("对账信息导入服务异常", e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("对账信息导入服务异常");
        }
        return rspBO;
    }

    /**
     * The first row the iterator returns is treated as the header. rowIterator yields only rows
     * that exist, so blank rows are skipped. An exception is logged and rethrown, so no partial
     * list is imported.
     */
    private List<ReconcilitionDetailImportRedisAddItemReqBO> excelToReqBOList(Workbook wb) {
        List<ReconcilitionDetailImportRedisAddItemReqBO> reqBOList = new ArrayList<ReconcilitionDetailImportRedisAddItemReqBO>();
        try {
            Sheet sheet = wb.getSheetAt(0);
            Iterator<Row> rows = sheet.rowIterator();
            int count = 0;
            while (rows.hasNext()) {
                // Excel 中第一行作为字段解释，暂不读取
                Row row = rows.next();
                // count serves only to skip the first row returned and is not incremented again.
                if(count < 1){
                    count++;
                    continue;
                }
                ReconcilitionDetailImportRedisAddItemReqBO itemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();
                if(row != null){
                    itemReqBO.setSupplierName(getCellValue(row.getCell(0)));
                    // 扩展单号为数字 会默认带.0 暂不谨慎处理
                    itemReqBO.setExtOrderId(getCellValue(row.getCell(1)).replaceAll("\\.0$", ""));

                    // A blank amount cell leaves outAmt unset and a non-numeric one sets it to
                    // null, so the service sees both as missing while the row itself is still
                    // added.
                    if(StringUtils.isNotBlank(getCellValue(row.getCell(2)))){
                        if(isDecimalNumber(getCellValue(row.getCell(2)))){
                            itemReqBO.setOutAmt(new BigDecimal(getCellValue(row.getCell(2))));
                        }else{
                            itemReqBO.setOutAmt(null);
                        }
                    }

                    reqBOList.add(itemReqBO);
                }
            }

        } catch (Exception e) {
            LOGGER.error("结算对账导入服务-新增异常", e);
            throw new IllegalStateException("结算对账导入服务-新增异常", e);
        }
        return reqBOList;
    }

    /**
     * Always returns text and never null: a missing cell gives an empty string, booleans give true
     * or false, error cells give their numeric error code, and other types such as blank fall
     * through to an empty string.
     */
    private String getCellValue(Cell cell) {
        Object result = "";
        if (cell != null) {
            switch (cell.getCellType()) {
                case STRING:
                    result = cell.getStringCellValue();
                    break;
                case NUMERIC:
                    // Uses the default locale, which rounds to at most three fraction digits. With
                    // a comma-grouping locale, 1234567.5 formats as 1,234,567.5 and becomes
                    // 1234567.5 once the commas are removed.
                    NumberFormat nf = NumberFormat.getInstance();
                    String s = nf.format(cell.getNumericCellValue());
                    if (s.contains(NUMFORMAT_SEPARATOR)) {
                        s = s.replace(NUMFORMAT_SEPARATOR, "");
                    }
                    result = s;
                    break;
                case BOOLEAN:
                    result = cell.getBooleanCellValue();
                    break;
                case FORMULA:
                    // Reading a numeric formula result as a string throws IllegalStateException,
                    // so the numeric value is used instead, formatted by String.valueOf rather
                    // than NumberFormat.
                    try {
                        result = cell.getStringCellValue();
                    } catch (IllegalStateException e) {
                        result = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                case ERROR:
                    result = cell.getErrorCellValue();
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Accepts plain integers without leading zeros and plain decimals: 12, -3, 0, 0.50 and 5.
     * pass, while 007, +5, .5 and 1e5 fail, so such amounts end up as null.
     */
    private boolean isDecimalNumber(String number) {
        boolean isInt = Pattern.compile("^-?[1-9]\\d*$").matcher(number).find();
        boolean isDouble = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matcher(number).find();
        if (isInt || isDouble) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Messages are matched by position: entry i goes into column 6 of the i-th row after the
     * header, in the order the rows were read on import. Null entries leave their row unchanged.
     */
    private void exportExcel(Workbook wb, List<String> errMsgList) {
        // With no messages the workbook is left untouched, but the caller still uploads it.
        if(errMsgList == null || errMsgList.isEmpty()){
            return;
        }
        Sheet sheet = wb.getSheetAt(0);
        Row titleRow = sheet.getRow(0);

        // 在标题行追加错误信息列，便于查看错误信息
        titleRow.createCell(6).setCellValue(EXPORT_ERROR_EXCEL_TITLE);

        Iterator<Row> rows = sheet.rowIterator();
        // Skips the header exactly as excelToReqBOList does; without this, every message would
        // land one row too high.
        if (rows.hasNext()) {
            rows.next();
        }
        // Stops when either the messages or the rows run out, so any extra messages are dropped.
        for(int i = 0; i < errMsgList.size() && rows.hasNext(); i++){
            Row row = rows.next();
            if(errMsgList.get(i) != null){
                row.createCell(6).setCellValue(errMsgList.get(i));
            }
        }
    }

    /**
     * 将工作簿上传至附件服务器
     *
     * @param wb 工作簿
     * @param fileName 文件名
     * @return 上传后的文件地址
     */
    private String getErrorFileName(Workbook wb, String fileName) {
        //   上传附件
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // If writing fails, the error is only logged, and the bytes written so far are still
            // uploaded.
            wb.write(os);
        } catch (IOException e) {
            LOGGER.error("IOException", e);
        }
        byte[] content = os.toByteArray();
        InputStream is = new ByteArrayInputStream(content);
        // 上传文件至附件服务器
        return fileClient.uploadFileByInputStream(
                "fsc", fileName, is);
    }
}
