/*
 * Static helpers for reading uploaded spreadsheets. createWorkbook opens either format from an
 * upload, getValue turns any cell into trimmed text, and arrayToMap stores a row's text values in
 * a map under property names taken from {name, column letter, type} tables.
 */
package com.zenronix.pfscext.controller.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel导入辅助工具
 */
public class FscExcelUtils {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private FscExcelUtils() {
    }

    /**
     * 由上传文件创建工作簿(xls与xlsx均可)
     *
     * @param file 上传文件
     * @return 工作簿
     * @throws IOException 读取失败
     */
    public static Workbook createWorkbook(MultipartFile file) throws IOException {
        // WorkbookFactory detects xls or xlsx from the content. The try block closes the upload
        // stream once the workbook is read.
        try (InputStream is = file.getInputStream()) {
            return WorkbookFactory.create(is);
        }
    }

    /**
     * 读取单元格的文本值；空单元格返回空串，数字去掉多余的0，日期格式化为yyyy-MM-dd
     *
     * @param cell 单元格
     * @return 文本值
     */
    public static String getValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellType();
        // The cached result is used and the formula is not re-evaluated, so the value is the one
        // last saved in the file.
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultType();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    // Uses a new formatter on each call, in the JVM's default time zone.
                    return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
                }
                // Drops trailing zeros and avoids exponent notation: 1200.50 gives "1200.5", 3.0
                // gives "3", 1E3 gives "1000".
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                // Blank, error and any other cell types all read as an empty string.
                return "";
        }
    }

    /**
     * 按列定义把一行数据放入map：columns的每项为{属性名, 列字母, 类型}
     *
     * @param fields  一行的各列值
     * @param columns 列定义
     * @param map     结果
     */
    public static void arrayToMap(String[] fields, String[][] columns, Map<String, Object> map) {
        for (String[] column : columns) {
            int index = columnIndex(column[1]);
            // With a null row, or a column past the row's end, the key is not put at all rather
            // than put as null.
            if (fields != null && index < fields.length) {
                map.put(column[0], fields[index]);
            }
        }
    }

    /**
     * 列字母转下标：A为0，Z为25，AA为26
     */
    private static int columnIndex(String letters) {
        int index = 0;
        // Trimmed and upper-cased first, so " b " is read like "B" and gives 1.
        for (char c : letters.trim().toUpperCase().toCharArray()) {
            // Base-26 with A=1: "AB" gives 1*26+2=28, and subtracting 1 makes it 27.
            index = index * 26 + (c - 'A' + 1);
        }
        return index - 1;
    }
}
