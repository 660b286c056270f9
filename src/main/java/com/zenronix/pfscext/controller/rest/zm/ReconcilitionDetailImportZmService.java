/*
 * Imports settlement reconciliation rows from an uploaded Excel workbook. The first sheet is read
 * past its header row into one item per row, built from the first three columns (supplier name,
 * order number, amount), and the list is passed to the reconciliation import service. When that
 * service answers with code 18059, its validation messages are written into column 6 of the same
 * workbook, and the annotated workbook is uploaded through the file client; the returned path is
 * then set on the response. The workbook object is shared by parsing, annotation and upload, so
 * those steps must run in that order. Any exception is logged and turned into code 18000 on the
 * response instead of being thrown.
 */
package com.zenronix.pfscext.controller.rest.zm;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.zm.ReconcilitionDetailImportRedisZmService;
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
 * @description 结算对账信息导入
 */
@Component
public class ReconcilitionDetailImportZmService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionDetailImportZmService.class);
    /**
     * 错误信息标题
     */
    private static final String EXPORT_ERROR_EXCEL_TITLE = "错误信息";

    /** 分隔符**/
    private static final String NUMFORMAT_SEPARATOR = ",";

    @Autowired
    private ReconcilitionDetailImportRedisZmService reconcilitionDetailImportRedisZmService;

    @Autowired
    private FileClient fileClient;

    /**
     * 对账信息导入
     */
    public ReconcilitionDetailImportAddRspBO reconcilitionDetailImportAdd(HttpServletResponse response, @RequestParam("file") MultipartFile file) {
        // 处理结果
        ReconcilitionDetailImportAddRspBO rspBO = new ReconcilitionDetailImportAddRspBO();
        // excel 文件名称
        String excelFileName = file.getOriginalFilename();
        // Parsing, the service call and the upload all sit in one try block. A failure in
        // excelToReqBOList, rethrown as IllegalStateException, or in any later step ends here, and
        // the code of whatever rspBO holds at that point is overwritten with 18000.
        try {
            // 生成工作薄
            Workbook wb = FscExcelUtils.createWorkbook(file);
            // 封装请求
            ReconcilitionDetailImportAddReqBO reqBO = new ReconcilitionDetailImportAddReqBO();
            reqBO.setReconcilitionDetailImportRedisAddReqBOList(excelToReqBOList(wb));
            rspBO = reconcilitionDetailImportRedisZmService.addReconcilitionDetailImportRedis(reqBO);
            // 如果结果是需要导出处理
            if ("18059".equals(rspBO.getRespCode())) {
                // Only the content type and the disposition header are set on the HTTP response;
                // the annotated workbook reaches the caller through the uploaded file's path
                // stored in rspBO.
                response.setContentType("application/binary;charset=UTF-8");
                // The name is derived from the original upload name, and the same string is reused
                // as the upload name of the error file.
                String fileName = new String(excelFileName.getBytes(),
                        StandardCharsets.UTF_8);
                response.setHeader("Content-disposition", new StringBuilder()
                        .append("attachment; filename=\"")
                        .append(fileName).append(".xls\";target=_blank").toString());
                // 导出
                exportExcel(wb, rspBO.getValidateMessages());
                // Must come after exportExcel, because the upload serializes the workbook in its
                // current state, including the error column just added.
                String fileUrl = getErrorFileName(wb, fileName);
                // 处理完成后，获取文件上传的地址
                rspBO.setErrorFilePath(fileUrl);
            }
        } catch (Exception e) {
            LOGGER.error("对账信息导入服务异常", e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("对账信息导入服务异常");
        }
        return rspBO;
    }

    /**
     * excel转BO
     *
     * @return 设置的excel实体bo
     */
    private List<ReconcilitionDetailImportRedisAddItemReqBO> excelToReqBOList(Workbook wb) {
        // Items are appended in sheet order, and exportExcel relies on that order when it writes
        // message i back to the i-th data row.
        List<ReconcilitionDetailImportRedisAddItemReqBO> reqBOList = new ArrayList<>();
        try {
            // 读取第一个工作表，跳过标题行
            Sheet sheet = wb.getSheetAt(0);
            Iterator<Row> rows = sheet.rowIterator();
            // Only the first row the iterator returns is skipped as the header. rowIterator yields
            // only rows that exist in the sheet, so blank rows in the middle produce no item.
            int count = 0;
            while (rows.hasNext()) {
                Row row = rows.next();
                if (count < 1) {
                    count++;
                    continue;
                }
                ReconcilitionDetailImportRedisAddItemReqBO itemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();
                if (row != null) {
                    itemReqBO.setSupplierName(getCellValue(row.getCell(0)));//客户供应商
                    //订单编号、商品编号数字后面带上.0
                    itemReqBO.setExtOrderId(getCellValue(row.getCell(1)).replaceAll("\\.0$", ""));//订单编号
                    // A blank amount cell leaves outAmt unset, text matching isDecimalNumber
                    // becomes a BigDecimal, and anything else sets outAmt to null explicitly. For
                    // example, 12.50 gives 12.50, while 12,5 or abc gives null.
                    if(StringUtils.isNotBlank(getCellValue(row.getCell(2)))){
                        if(isDecimalNumber(getCellValue(row.getCell(2)))){
                            itemReqBO.setOutAmt(new BigDecimal(getCellValue(row.getCell(2))));//含税结算金额
                        }else{
                            itemReqBO.setOutAmt(null);
                        }
                    }
                    reqBOList.add(itemReqBO);
                }
            }
        } catch (Exception e) {
            LOGGER.error("结算对账导入服务-新增异常", e);
            // Wrapping keeps the cause for the outer catch in reconcilitionDetailImportAdd, which
            // turns it into code 18000.
            throw new IllegalStateException("结算对账导入服务-新增异常", e);
        }
        return reqBOList;
    }

    /**
     * 获取excel的值，方便以后处理公式、double类型的转换
     */
    private String getCellValue(Cell cell) {
        // Starts as an empty string, so a null cell or an unhandled type such as BLANK yields ""
        // rather than null; callers rely on this when they call replaceAll or isNotBlank on the
        // result.
        Object result = "";
        if (cell != null) {
            switch (cell.getCellType()) {
                case STRING:
                    result = cell.getStringCellValue();
                    break;
                case BOOLEAN:
                    result = cell.getBooleanCellValue();
                    break;
                case FORMULA:
                    try {
                        // A formula cell is read by its cached string result first. If that result
                        // is numeric, getStringCellValue throws IllegalStateException and the
                        // fallback gives Double's text, e.g. 12345.0, which is one source of the
                        // trailing .0 stripped from order numbers.
                        result = cell.getStringCellValue();
                    } catch (IllegalStateException e) {
                        result = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                case NUMERIC:
                    // 格式化数值
                    NumberFormat nf = NumberFormat.getInstance();
                    String s = nf.format(cell.getNumericCellValue());
                    // 判断一下是否包含分隔符
                    if (s.contains(NUMFORMAT_SEPARATOR)) {
                        s = s.replace(NUMFORMAT_SEPARATOR, "");
                    }
                    result = s;
                    break;
                case ERROR:
                    // Returns the cell's error code as a byte, and its decimal text becomes the
                    // returned string.
                    result = cell.getErrorCellValue();
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }
    /**
     * 判断excel里的字符串是否为数字（整数或小数）
     */
    private boolean isDecimalNumber(String number) {
        // Matches integers without leading zeros, e.g. 42 or -7, but not 007.
        boolean isInt = Pattern.compile("^-?[1-9]\\d*$").matcher(number).find();//判定正、负整数
        // Matches decimals such as 3.14, 12., 0.5, -0.25, .00 and a plain 0. The text passes if
        // either pattern matches, so 007 or 1e3 fails both and the amount is left null.
        boolean isDouble = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matcher(number).find();//判定正、负小数
        if (!isInt && !isDouble) {
            return false;
        }
        return true;
    }


    private void exportExcel(Workbook wb, List<String> errMsgList) {
        // 数据为空直接返回
        if (errMsgList == null || errMsgList.isEmpty()) {
            return;
        }
        // Messages go into column 6, message i on the i-th row after the header, in the order the
        // rows were read on import; a null message leaves its row untouched.
        Sheet sheet = wb.getSheetAt(0);
        Row titleRow = sheet.getRow(0);
        // The header cell of the message column is added to row 0 only when at least one message
        // exists.
        titleRow.createCell(6).setCellValue(EXPORT_ERROR_EXCEL_TITLE);
        Iterator<Row> rows = sheet.rowIterator();
        if (rows.hasNext()) {
            rows.next();
        }
        // The loop stops when either the messages or the rows run out, so messages beyond the last
        // data row are dropped.
        for (int i = 0; i < errMsgList.size() && rows.hasNext(); i++) {
            Row row = rows.next();
            if (errMsgList.get(i) != null) {
                row.createCell(6).setCellValue(errMsgList.get(i));
            }
        }
    }

    private String getErrorFileName(Workbook wb, String fileName) {
        // The whole workbook is serialized into memory and read back as a stream, because the file
        // client takes an InputStream. The upload uses "fsc" as its first argument and the given
        // name, and its return value becomes the error file path.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            wb.write(os);
        } catch (IOException e) {
            LOGGER.error("IOException", e);
        }
        byte[] content = os.toByteArray();
        InputStream is = new ByteArrayInputStream(content);
        return fileClient.uploadFileByInputStream("fsc", fileName, is);
    }

}
