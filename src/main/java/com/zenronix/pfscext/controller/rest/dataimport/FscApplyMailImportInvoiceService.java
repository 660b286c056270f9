/*
 * Imports invoice numbers from an uploaded Excel file and hands them to
 * BusiApplyMailImportInvoiceService.process. importInvoice opens the upload, chooses the xlsx or
 * xls reader by file suffix, and calls readData. readData checks the header row and fills a row
 * list shared with the request object, and the workbook is closed before the result is judged. A
 * missing file, a read or parse error, a bad header, no data rows, or a failed or throwing
 * business call each return code 18000 with a message, and only a successful process call yields
 * 0000.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.zenronix.pfscext.api.busi.BusiApplyMailImportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceRowReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.controller.utils.FscExcelUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Component
public class FscApplyMailImportInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(FscApplyMailImportInvoiceService.class);

    /**
     * Each entry pairs the bean property invoiceNo with the codes that FscExcelUtils.arrayToMap
     * uses to pick its value from a row.
     */
    private String[][] columns = {
            {"invoiceNo", "A", "S"},
    };


    @Autowired
    private BusiApplyMailImportInvoiceService busiApplyMailImportInvoiceService;

    public PfscExtRspBaseBO importInvoice(@RequestParam("file") MultipartFile file) {
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        if (file == null) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("读取文件失败");
            return rspBO;
        }
        InputStream inputStream;
        String fileName = file.getOriginalFilename();
        // Only names ending in lowercase "xlsx" select the 2007 reader, so "a.xls" and "a.XLSX"
        // both go to the older-format reader.
        boolean isE2007 = false;    // 判断是否是excel2007格式
        String e07Suffix = "xlsx";
        if (fileName.endsWith(e07Suffix)) {
            isE2007 = true;
        }
        try {
            inputStream = file.getInputStream();
            try {
                ExcelFile excel = new ExcelFile(inputStream, isE2007); //读xls、xlsx
                if (!excel.isReady()) {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("无法解析Excel文件");
                    return rspBO;
                }
                BusiApplyMailImportInvoiceReqBO reqBO = new BusiApplyMailImportInvoiceReqBO();
                List<BusiApplyMailImportInvoiceRowReqBO> rows = new ArrayList<>();
                // The list is set on the request before it is filled, so the rows readData adds
                // are the ones sent to process.
                reqBO.setRows(rows);
                String msg;
                // The finally releases the parsed workbook even if readData throws, before any
                // result is checked.
                try {
                    msg = readData(excel, fileName, rows);
                } finally {
                    excel.close();
                }
                if (StringUtils.hasText(msg)) {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc(msg);
                    return rspBO;
                }
                // A file holding only the header row passes readData but leaves the list empty, so
                // it is rejected here.
                if (rows.size() == 0) {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("未读取到发票数据");
                    return rspBO;
                }
                try {
                    PfscExtRspBaseBO resp = busiApplyMailImportInvoiceService.process(reqBO);
                    // A null reply counts as failure, and its description then falls back to "失败".
                    if (resp == null || !"0000".equals(resp.getRespCode())) {
                        rspBO.setRespCode("18000");
                        rspBO.setRespDesc(resp == null ? "失败" : resp.getRespDesc());
                        return rspBO;
                    }
                } catch (Exception e) {
                    logger.error("调用服务失败。文件名：" + fileName, e);
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("失败");
                    return rspBO;
                }


            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }


        } catch (IOException e) {
            logger.error("读取文件失败。文件名：" + fileName, e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("读取文件失败");
            return rspBO;
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Returns an error message, or null when the data is accepted. Valid invoice numbers are
     * appended to the caller's list as a side effect.
     */
    private String readData(ExcelFile excel, String filename, List<BusiApplyMailImportInvoiceRowReqBO> rows) {
        List<String[]> dataRows = excel.readRows(0, 0, -1);
        Map<String, Object> map = new HashMap<>(16);
        for (int i = 0; i < dataRows.size(); i++) {
            BusiApplyMailImportInvoiceRowReqBO row = new BusiApplyMailImportInvoiceRowReqBO();
            String[] fields = dataRows.get(i);
            // The map is reused for every row, so clearing it keeps a value from an earlier row
            // out of this row's bean.
            map.clear();
            FscExcelUtils.arrayToMap(fields, columns, map);
            // A populate failure is only logged. The row keeps whatever was set, and if that
            // leaves no invoice number the row is skipped below.
            try {
                BeanUtils.populate(row, map);
            } catch (Exception e) {
                logger.error("populate error。文件名：" + filename, e);
            }

            if (i == 0) {
                // Row 0 must be the header: non-blank text that is not all digits. For example,
                // "发票号" passes, while "12345" means the header was removed and the import stops.
                if (!StringUtils.hasText(row.getInvoiceNo()) || Pattern.matches("[0-9]*", row.getInvoiceNo())) {
                    return "请勿删除第一行表头";
                }
            } else {
                // Rows with a blank invoice number are skipped silently rather than reported.
                if (StringUtils.hasText(row.getInvoiceNo())) {
                    // Strips a trailing ".0", turning "12345678.0" into "12345678". Any other
                    // decimal ending is kept as read.
                    if (row.getInvoiceNo().endsWith(".0")) {
                        row.setInvoiceNo(row.getInvoiceNo().substring(0, row.getInvoiceNo().length() - 2));
                    }
                    rows.add(row);
                }
            }
        }
        return null;
    }
}
