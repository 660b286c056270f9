/*
 * Builds streaming .xlsx workbooks from lists of maps, and reads the first sheet of an uploaded
 * .xls or .xlsx file into lists of strings. On the write side, the createWorkbook variants make
 * one sheet, style and write the header row or rows from the keys of the largest map, then write
 * each map's values as a body row. The header step must run first, because the body step empties
 * the caller's maps and list. On the read side, the upload is checked and opened by its file-name
 * suffix and blank rows are skipped. The first remaining row fills the title list, later rows
 * become lists of trimmed strings, and getValue turns each cell into a value.
 */
package com.zenronix.pfscext.utils;

import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>excel工具类</p>
 *
 */
public class ExcelUtils {
    /**
     * Font family used by every font these style builders create, including the bold title font in
     * createHeadContent.
     */
    private static final String FONT_NAME = "微软雅黑";

    /**
     * Used to report null or empty input in the header and body writers; those cases log and
     * return instead of throwing.
     */
    public static final Logger logger = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 判断Excel版本.xls
     */
    private static final String EXCEL_XLS = "xls";
    /**
     * xlsx
     */
    private static final String EXCEL_XLSX = "xlsx";

    /**
     * 设置头部单元格样式
     *
     * @param workbook
     * @return 单元格样式
     */
    public static CellStyle setHeadCellStyle(SXSSFWorkbook workbook) {
        // Each call registers a new style and font in the given workbook, so the workbook builders
        // call it once and reuse the result for every header cell.
        CellStyle cellStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setFontName(FONT_NAME);//设置字体
        font.setFontHeightInPoints((short) 12);//设置字体大小
        font.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());//设置字体颜色
        // The fill colour shows only because the next line sets a solid pattern; the no-title path
        // of createHeadContent switches that pattern off again.
        cellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.PALE_BLUE.getIndex());//设置背景色
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cellStyle.setAlignment(HorizontalAlignment.CENTER);//设置左右对齐
        cellStyle.setFont(font);
        return cellStyle;
    }

    /**
     * 设置正文单元格样式
     *
     * @param workbook
     * @return 单元格样式
     */
    public static CellStyle setBodyCellStyle(SXSSFWorkbook workbook) {
        CellStyle cellStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setFontName(FONT_NAME);//设置字体
        font.setFontHeightInPoints((short) 12);//设置字体大小
        // Same font as the header but in the default colour and with no fill; it is also the base
        // for the bold title style.
        font.setColor(Font.COLOR_NORMAL);//设置字体颜色
        cellStyle.setAlignment(HorizontalAlignment.CENTER);//设置左右对齐
        cellStyle.setFont(font);
        return cellStyle;
    }

    /**
     * 添加表头内容
     *
     * @param sheet
     * @param cellStyle
     * @param mapList
     */
    public static void createHeadContent(SXSSFSheet sheet, CellStyle cellStyle, List<Map<String, Object>> mapList,
                                         boolean flag, SXSSFWorkbook workbook, String headText) {
        // Null or empty input only logs an error, so no header row is written.
        if (!(mapList == null || !(mapList.size() > 0))) {

            //获取标题行
            Map<String, Object> map = new HashMap<String, Object>();
            // Header keys come from the map with the most entries, and a tie goes to the later map
            // because the comparison is strict: sizes 3, 5, 5 pick the third map. Columns follow
            // that map's key iteration order, and body rows line up under them only when every map
            // iterates its keys in the same order.
            for (Map<String, Object> aMapList : mapList) {
                map = map.size() > aMapList.size() ? map : aMapList;
            }
            SXSSFRow row;
            Iterator iterator;
            int col;
            // Title mode puts headText in row 0 in a bold, unfilled cell and the key headers in
            // row 1, so body rows must start at row 2.
            if (flag == true) {
                CellStyle headStyle2 = setBodyCellStyle(workbook);
                Font font = workbook.createFont();
                font.setBold(true);
                font.setFontName(FONT_NAME);//设置字体
                font.setFontHeightInPoints((short) 12);//设置字体大小
                font.setColor(Font.COLOR_NORMAL);//设置字体颜色
                headStyle2.setFont(font);
                SXSSFRow rowHerder = sheet.createRow(0);
                SXSSFCell cell = rowHerder.createCell(0);
                cell.setCellStyle(headStyle2);
                // The title is merged across one cell per header column, so 4 keys merge columns 0
                // to 3; with a single column no region is added.
                if (map.size() > 1) {
                    sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, map.size() - 1));
                }
                cell.setCellValue(headText);

                row = sheet.createRow(1);
                Set<String> keySet = map.keySet();
                iterator = keySet.iterator();
                col = 0;
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    SXSSFCell cell2 = row.createCell(col);
                    cell2.setCellStyle(cellStyle);
                    cell2.setCellValue(StringUtils.isBlank(key) ? "" : key);
                    col++;
                }
            } else {
                // This clears the solid fill on the caller's style object itself, so every cell
                // that uses it loses the pale blue background.
                cellStyle.setFillPattern(FillPatternType.NO_FILL);
                // Headers go on row 0 here, which matches createBodyContent, whose rows start at
                // 1.
                row = sheet.createRow(0);
                Set<String> keySet = map.keySet();
                iterator = keySet.iterator();
                col = 0;
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    SXSSFCell cell = row.createCell(col);
                    cell.setCellStyle(cellStyle);
                    cell.setCellValue(StringUtils.isBlank(key) ? "" : key);
                    col++;
                }
            }


        } else {
            logger.error("数据为空");
        }
    }

    /**
     * 创建Excel表格，通用版
     *
     * @param data      Excel中的数据,格式：每个map为一条数据，每个键值对表示其中一列
     * @param sheetName Excel中表格名
     * @return SXSSFWorkbook
     */
    public static SXSSFWorkbook createWorkbook(List<Map<String, Object>> data, String sheetName) {
        // A streaming workbook flushes rows once they fall outside its row window, so rows are
        // created top to bottom and are not revisited.
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        // The header must be written before the body, because createBodyContent clears data's maps
        // and list after writing them.
        SXSSFSheet sheet = workbook.createSheet(sheetName);
        //设置头部单元格样式
        CellStyle headStyle = ExcelUtils.setHeadCellStyle(workbook);
        //添加头部内容
        ExcelUtils.createHeadContent(sheet, headStyle, data, false, workbook, null);
        //设置正文单元格样式
        CellStyle bodyStyle = ExcelUtils.setBodyCellStyle(workbook);
        //添加正文内容
        ExcelUtils.createBodyContent(sheet, bodyStyle, data);
        return workbook;
    }

    /**
     * Same as createWorkbook but with a merged title row above the headers, so body rows start at
     * row 2.
     */
    public static SXSSFWorkbook createWorkbookWithHead(List<Map<String, Object>> data, String sheetName, String headText) {
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        SXSSFSheet sheet = workbook.createSheet(sheetName);
        // A default width of 30 characters applies to every column of this sheet.
        sheet.setDefaultColumnWidth(30);
        //设置头部单元格样式
        CellStyle headStyle = ExcelUtils.setHeadCellStyle(workbook);
        //添加头部内容
        ExcelUtils.createHeadContent(sheet, headStyle, data, true, workbook, headText);
        //设置正文单元格样式
        CellStyle bodyStyle = ExcelUtils.setBodyCellStyle(workbook);
        //添加正文内容
        ExcelUtils.createBodyContentWithHead(sheet, bodyStyle, data, 2);
        return workbook;
    }

    /**
     * 添加表体
     */
    public static void createBodyContent(SXSSFSheet sheet, CellStyle cellStyle, List<Map<String, Object>> mapList) {
        // Null or empty input logs and writes nothing.
        if (mapList == null || mapList.isEmpty()) {
            logger.error("数据为空");
        } else {
            // The offset of one leaves row 0 for the headers, so list element i lands on row i +
            // 1.
            int j = 1;
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, Object> map = mapList.get(i);
                //创建行
                SXSSFRow row = sheet.createRow(i + j);
                Set<String> keySet = map.keySet();
                Iterator<String> iterator = keySet.iterator();
                int col = 0;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each cell stores the value's toString text, with null becoming an empty
                    // string, so numbers and dates are written as text, not as numeric cells.
                    Object object = map.get(key);
                    SXSSFCell cell = row.createCell(col);
                    cell.setCellValue(object == null ? "" : object.toString());
                    cell.setCellStyle(cellStyle);
                    col++;
                }
                // Each row map is cleared once its row is written and the list is cleared at the
                // end, so the caller's data is empty after this call.
                map.clear();
            }
            mapList.clear();
            mapList = null;
        }
    }

    /**
     * Same as createBodyContent, but element i lands on row startRow + i; startRow 2 places the
     * first record below the title and header rows. It also clears the caller's maps and list.
     */
    public static void createBodyContentWithHead(SXSSFSheet sheet, CellStyle cellStyle, List<Map<String, Object>> mapList, int startRow) {
        if (mapList == null || mapList.isEmpty()) {
            logger.error("数据为空");
        } else {
            for (int i = 0, j = startRow; i < mapList.size(); i++) {
                Map<String, Object> map = mapList.get(i);
                //创建行
                SXSSFRow row = sheet.createRow(i + j);
                Set<String> keySet = map.keySet();
                Iterator<String> iterator = keySet.iterator();
                int col = 0;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object object = map.get(key);
                    SXSSFCell cell = row.createCell(col);
                    cell.setCellValue(object == null ? "" : object.toString());
                    cell.setCellStyle(cellStyle);
                    col++;
                }
                map.clear();
            }
            mapList.clear();
            mapList = null;
        }
    }

    public static List<Map<String, String>> getExcelDate(MultipartFile file) throws Exception {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        List<String> title = new ArrayList<String>();
        List<List<String>> list = new ArrayList<List<String>>();


        format(title, list, result);
        return result;
    }

    /**
     * 用于读取Excel第一个表单的数据
     *
     * @param multipartFile
     * @param data
     * @param title
     * @throws Exception
     */
    public static void getExcelDate(MultipartFile multipartFile, List<List<String>> data, List<String> title) throws Exception {
        //检查文件
        checkExcelVaild(multipartFile);
        //获取Workbook
        Workbook workbook = getWorkbok(multipartFile);
        // Counts only the non-blank rows handled so far; while it is 0, the next non-blank row
        // becomes the title row.
        int count = 0;
        //获取Sheet
        Sheet sheet = workbook.getSheetAt(0);
        // The sheet iterator yields only rows that exist in the file, so rows that were never
        // created are skipped along with the blank ones checked below.
        for (Row row : sheet) {
            boolean cow = true;
            List<String> c = new ArrayList<String>();
            // getLastCellNum is one past the last cell index, or -1 for a row with no cells; in
            // that case both loops do nothing and the row is treated as blank.
            int end = row.getLastCellNum();
            //循环一行
            //判断此行是否为空，为空则跳过
            for (int i = 0; i < end; i++) {
                // A row counts as blank when every cell up to end is missing or renders as empty
                // text.
                if (null != row.getCell(i) && !"".equals(row.getCell(i).toString())) {
                    cow = false;
                    break;
                }
            }
            if (cow) continue;
            for (int i = 0; i < end; i++) {
                Cell cell = row.getCell(i);
                if (cell == null) {
                    // A missing cell still takes its column position as an empty string, so later
                    // columns stay aligned with the title.
                    if (count == 0) {
                        title.add("");
                    } else {
                        c.add("");
                    }
                    continue;
                }
                // getValue returns null for blank and unsupported cell types, and that null is
                // replaced by an empty string before trimming.
                Object obj = getValue(cell);
                if (obj == null) {
                    obj = "";
                }
                if (count == 0) {
                    title.add(String.valueOf(obj).trim());
                } else if (count >= 1) {
                    c.add(String.valueOf(obj).trim());
                }
            }

            // Incremented after the title row, so every later non-blank row goes to c.
            count++;
            // The title row leaves c empty and is not added to data. In data rows a trailing ".0"
            // is cut, so a text cell "2.0" becomes "2"; numeric cells have already lost ".00" in
            // getValue.
            if (c.size() > 0) {
                List<String> d = new ArrayList<>();
                for (String str : c) {
                    if (str.endsWith(".0")) {
                        str = str.substring(0, str.length() - 2);
                    }
                    d.add(str);
                }
                data.add(d);
            }
        }
    }

    /**
     * Pairs each title with the value at the same position in each row, in an insertion-ordered
     * map. A row shorter than the title gets empty strings for the missing columns, and cells
     * beyond the title are dropped. A repeated title keeps the value from its later column.
     */
    private static void format(List<String> title, List<List<String>> lists, List<Map<String, String>> result) {
        for (List<String> list : lists) {
            Map<String, String> map = new LinkedHashMap<String, String>();
            for (int i = 0; i < title.size(); i++) {

                String s = title.get(i);
                if (i < list.size()) {
                    map.put(s, list.get(i));
                } else {

                    map.put(s, "");
                }
            }

            result.add(map);
        }
    }

    /**
     * The format is chosen by the file-name suffix: "xls" gives an HSSF workbook and "xlsx" an
     * XSSF one, and the stream closes once the workbook is built. Any other name returns null,
     * which is why the readers call checkExcelVaild first.
     */
    public static Workbook getWorkbok(MultipartFile file) throws IOException {
        Workbook wb = null;
        if (file.getOriginalFilename().endsWith(EXCEL_XLS)) {
            try (InputStream is = file.getInputStream()) {
                wb = new HSSFWorkbook(is);
            }
        } else if (file.getOriginalFilename().endsWith(EXCEL_XLSX)) {
            try (InputStream is = file.getInputStream()) {
                wb = new XSSFWorkbook(is);
            }
        }
        return wb;
    }

    /**
     * @param file
     * @throws Exception
     */
    public static void checkExcelVaild(MultipartFile file) throws Exception {
        //验证文件名是否合格
        if (!file.getOriginalFilename().endsWith(EXCEL_XLS) && !file.getOriginalFilename().endsWith(EXCEL_XLSX)) {
            // Only the name suffix is checked; the content is parsed later, in getWorkbok.
            throw new Exception("文件不是Excel");
        }

    }

    /**
     * Turns one cell into a Boolean, an error byte code or a String; the readers then convert the
     * result to text with String.valueOf.
     */
    public static Object getValue(Cell cell) {
        Object obj = null;
        // A formula cell gives its cached result; blank and any other cell types return null.
        switch (cell.getCellTypeEnum() == CellType.FORMULA ? cell.getCachedFormulaResultTypeEnum() : cell.getCellTypeEnum()) {
            case BOOLEAN:
                obj = cell.getBooleanCellValue();
                break;
            case ERROR:
                obj = cell.getErrorCellValue();
                break;
            case NUMERIC:
                // Numbers are rounded to two decimals and then lose ".00": 12.0 gives "12", 3.456
                // gives "3.46" and 2.5 stays "2.50". Date-formatted cells are numeric too, so they
                // come out as their serial number.
                DecimalFormat df = new DecimalFormat("0.00");
                obj = df.format(cell.getNumericCellValue());//返回String类型
                String valueStr = String.valueOf(obj);
                //小数部分为0时去掉
                if (valueStr.endsWith(".00")) {
                    obj = valueStr.substring(0, valueStr.lastIndexOf(".00"));
                }

                break;
            case STRING:

                obj = cell.getStringCellValue();
                break;
            default:
                break;
        }

        return obj;
    }

    /**
     * Reads the first sheet like getExcelDate, but first passes over startRow rows returned by the
     * sheet iterator. The next non-blank row fills title and later rows fill data. Any exception,
     * including a failed extension check, is rethrown as PfscExtBusinessException with code 8888
     * and the original message.
     */
    private void getExcelDateByImport(MultipartFile multipartFile, List<List<String>> data, List<String> title, int startRow) {
        try {
            //检查文件
            checkExcelVaild(multipartFile);
            //获取Workbook
            Workbook workbook = getWorkbok(multipartFile);
            int count = 0;
            //获取Sheet
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                //开始读取行
                if (count < startRow) {
                    // Passed-over rows are counted even when blank, so count equals startRow
                    // exactly when reading begins.
                    count++;
                    continue;
                }
                boolean cow = true;
                List<String> c = new ArrayList<String>();
                int end = row.getLastCellNum();
                //循环一行
                //判断此行是否为空，为空则跳过
                for (int i = 0; i < end; i++) {
                    if (null != row.getCell(i) && !"".equals(row.getCell(i).toString())) {
                        cow = false;
                        break;
                    }
                }
                if (cow) continue;

                for (int i = 0; i < end; i++) {
                    Cell cell = row.getCell(i);
                    if (cell == null) {
                        c.add("");
                        continue;
                    }
                    Object obj = getValue(cell);
                    // count equals startRow only for the first non-blank row after the passed-over
                    // ones, because blank rows continue before count is incremented.
                    if (count == startRow) {
                        title.add(String.valueOf(obj).trim());
                    } else if (count >= startRow + 1) {
                        c.add(String.valueOf(obj).trim());
                    }
                }

                count++;
                if (c.size() > 0) {
                    List<String> d = new ArrayList<>();
                    for (String str : c) {
                        // Here three characters are cut for a trailing ".00", so a text cell
                        // "15.00" becomes "15".
                        if (str.endsWith(".00")) {
                            str = str.substring(0, str.length() - 3);
                        }
                        d.add(str);
                    }
                    data.add(d);
                }
            }
        } catch (Exception e) {
            throw new PfscExtBusinessException("8888", e.getMessage());
        }

    }

}
