/*
 * Imports a list of billing notification numbers from an uploaded Excel template and passes them
 * to BusiAddBillNotificationImportInfoService.insert. importData rejects a null upload and
 * delegates to uploadExcel. uploadExcel requires exactly one sheet with the template's name, reads
 * column B from the fourth row down, and stops at the first duplicate number. Each failure,
 * including any exception thrown while opening, reading or inserting, returns code 18000;
 * otherwise the response stays at 0000.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService;
import com.zenronix.pfscext.api.busi.bo.BillNotificationImportInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillNotificationImportInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.utils.FscExcelUtils;

import java.util.ArrayList;
import java.util.HashMap;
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
public class FscImportCheckSignService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscImportCheckSignService.class);

    /**
     * The expected template sheet name, looked up with sheetIndex, which stays 0.
     */
    private String[] sheetNames = {"开票通知单批量核对签收导入模板"};

    @Autowired
    private BusiAddBillNotificationImportInfoService busiAddBillNotificationImportInfoService;

    public PfscExtRspBaseBO importData(@RequestParam("file") MultipartFile file) {
        PfscExtRspBaseBO rspInfo = new PfscExtRspBaseBO();
        if (file == null) {
            rspInfo.setRespCode("18000");
            rspInfo.setRespDesc("无法得到文件数据");
            return rspInfo;
        }
        return uploadExcel(file);
    }

    private PfscExtRspBaseBO uploadExcel(MultipartFile file) {
        PfscExtRspBaseBO rspInfo = new PfscExtRspBaseBO();
        // The response starts as success, and each later check overwrites it when something fails.
        rspInfo.setRespCode("0000");
        rspInfo.setRespDesc("导入成功");
        int sheetIndex = 0;

        // try-with-resources closes the workbook on every return path, including the early
        // validation failures.
        try (Workbook wb = FscExcelUtils.createWorkbook(file)) {
            if (wb.getNumberOfSheets() != 1) {
                rspInfo.setRespCode("18000");
                rspInfo.setRespDesc("文件未包含预期的1个sheet页");
                return rspInfo;
            }

            Sheet sheet = wb.getSheetAt(0);
            if (!sheetNames[sheetIndex].equals(sheet.getSheetName())) {
                rspInfo.setRespCode("18000");
                rspInfo.setRespDesc("页名称[" + sheet.getSheetName() + "]与预期不符合,请不要修改模板文件的页名称");
                return rspInfo;
            }

            List<BillNotificationImportInfoBO> importInfoList = new ArrayList<>();
            Map<String, Object> notificationNoMap = new HashMap<>(16);
            // Indexes 0 to 2 are skipped, so data starts at the fourth spreadsheet row.
            // getLastRowNum is inclusive, and getRow gives null for rows that were never written,
            // hence the null check.
            for (int rowNum = 3; rowNum <= sheet.getLastRowNum(); rowNum++) {
                Row row = sheet.getRow(rowNum);
                if (row != null) {
                    // Cell index 1 is column B, the notification number.
                    String notificationNo = FscExcelUtils.getValue(row.getCell(1));
                    if (!StringUtils.hasText(notificationNo)) {
                        continue;
                    }
                    // The map serves only as a set of numbers already seen. The message uses a
                    // 1-based row number, so rowNum 5 is reported as "第6行".
                    if (notificationNoMap.containsKey(notificationNo)) {
                        rspInfo.setRespCode("18000");
                        rspInfo.setRespDesc("第" + (rowNum + 1) + "行开票通知单号码重复!");
                        return rspInfo;
                    }
                    notificationNoMap.put(notificationNo, "val");
                    BillNotificationImportInfoBO importInfoBO = new BillNotificationImportInfoBO();
                    importInfoBO.setNotificationNo(notificationNo);
                    importInfoList.add(importInfoBO);
                }
            }


            BusiAddBillNotificationImportInfoReqBO importInfoReqBO = new BusiAddBillNotificationImportInfoReqBO();
            importInfoReqBO.setNotificationImportInfoList(importInfoList);
            PfscExtRspBaseBO insert = busiAddBillNotificationImportInfoService.insert(importInfoReqBO);
            // A null result from insert is treated as success. A non-0000 result copies its
            // description, or "失败" when that description is blank.
            if (insert != null && !"0000".equals(insert.getRespCode())) {
                rspInfo.setRespCode("18000");
                rspInfo.setRespDesc(StringUtils.hasText(insert.getRespDesc()) ? insert.getRespDesc() : "失败");
            }
        } catch (Exception e) {
            // Only the exception message is logged, without a stack trace, while the response
            // names the uploaded file.
            LOGGER.error("无法解析Excel文件:" + e.getMessage());
            rspInfo.setRespCode("18000");
            rspInfo.setRespDesc("无法解析Excel文件[" + file.getOriginalFilename() + "]");
            return rspInfo;
        }
        return rspInfo;
    }
}
