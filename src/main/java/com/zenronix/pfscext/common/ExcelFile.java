/*
 * Wraps one Apache POI workbook for writing and reading spreadsheets. The constructors either
 * create an empty xls or xlsx workbook or parse a stream; a parse failure does not throw but sets
 * ready to false and fills errMsg, so callers check isReady first. To write, call createSheet,
 * optionally setCellsFormat for that sheet, then addRow repeatedly, each row going after the last;
 * each distinct format string becomes one cached CellStyle. readRows returns trimmed text per cell
 * and records the cell it is on in lastCellLocation. saveAsOutStream writes the result and close
 * releases the workbook.
 */
package com.zenronix.pfscext.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel 读写封装（POI）。
 * <p>
 * 单元格格式串为 "类型,对齐,背景色,字体:字号"，各段可空：
 * 类型 S=文本，D=数值（"D:n" 也是数值，如金额列）；
 * 对齐 L/C/R 水平左中右，V 垂直居中（可组合，如 "CV"）；
 * 背景色为 IndexedColors 的序号；字体如 "黑体:10"。
 */
public class ExcelFile {

    /**
     * Null when a stream constructor failed; getSheetCount and close allow for that, while the
     * other methods then throw NullPointerException.
     */
    private Workbook workBook;
    /**
     * True after a successful create or parse, false after a stream constructor caught an error.
     */
    private boolean ready;
    /**
     * Message of the exception caught while parsing; null on success.
     */
    private String errMsg;
    /**
     * Set before each cell is read in readRows, so if an exception escapes it still names the cell
     * being read.
     */
    private String lastCellLocation;
    /**
     * 每页当前的单元格格式（按列）
     */
    private final Map<Integer, String[]> sheetFormats = new HashMap<>();
    /**
     * Keyed by the exact format text, so "S,C" and "S, C" give two separate styles; reusing styles
     * matters because a workbook limits how many it can hold.
     */
    private final Map<String, CellStyle> styleCache = new HashMap<>();

    /**
     * 新建 xls 工作簿
     */
    public ExcelFile() {
        this(false);
    }

    /**
     * 新建工作簿，isE2007 为 true 时为 xlsx
     */
    public ExcelFile(boolean isE2007) {
        // An in-memory workbook needs no I/O, so this constructor always ends ready.
        this.workBook = isE2007 ? new XSSFWorkbook() : new HSSFWorkbook();
        this.ready = true;
    }

    /**
     * 读取 Excel（按内容识别 xls/xlsx）
     */
    public ExcelFile(InputStream inputStream) {
        try {
            // An IOException or runtime exception, such as one for content that is in neither
            // format, becomes ready=false and errMsg instead of escaping; workBook then stays
            // null.
            this.workBook = WorkbookFactory.create(inputStream);
            this.ready = true;
        } catch (IOException | RuntimeException e) {
            this.ready = false;
            this.errMsg = e.getMessage();
        }
    }

    /**
     * 读取 Excel，isE2007 为 true 时按 xlsx 读，否则按 xls 读
     */
    public ExcelFile(InputStream inputStream, boolean isE2007) {
        try {
            // The format is fixed by the flag: an xlsx stream read with false, or an xls stream
            // read with true, fails and leaves ready false.
            this.workBook = isE2007 ? new XSSFWorkbook(inputStream) : new HSSFWorkbook(inputStream);
            this.ready = true;
        } catch (IOException | RuntimeException e) {
            this.ready = false;
            this.errMsg = e.getMessage();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 最近读取的单元格位置，如 "C5"
     */
    public String getLastCellLocation() {
        return lastCellLocation;
    }

    public Workbook getWorkBook() {
        return workBook;
    }

    public int getSheetCount() {
        // Returns 0 instead of failing when parsing failed and workBook is null.
        return workBook == null ? 0 : workBook.getNumberOfSheets();
    }

    public String getSheetName(int sheetIdx) {
        return workBook.getSheetName(sheetIdx);
    }

    /**
     * 新建数据页，返回其序号
     */
    public int createSheet(String sheetName) {
        workBook.createSheet(sheetName);
        // New sheets are appended, so the index is the count minus one: with two sheets already
        // present it returns 2. POI rejects a duplicate sheet name with IllegalArgumentException.
        return workBook.getNumberOfSheets() - 1;
    }

    /**
     * 列名转列序号，如 "A" 为 0，"AB" 为 27
     */
    public static int cellNameToIndex(String cellName) {
        // Trims and upper-cases first, so " ab " also gives 27: letters are read in base 26 with
        // A=1, so AB = 1*26 + 2 = 28, minus one.
        return CellReference.convertColStringToIndex(cellName.trim().toUpperCase());
    }

    /**
     * 把 names 所指各列（不指定时为全部）的数组元素设为 value
     */
    public void setArrayValueByNames(String[] array, String value, String... names) {
        // With no names every element is set, so a 3-element array becomes {v, v, v}.
        if (names == null || names.length == 0) {
            for (int i = 0; i < array.length; i++) {
                array[i] = value;
            }
            return;
        }
        for (String name : names) {
            int idx = cellNameToIndex(name);
            // Names past the end of the array are skipped silently: for a 5-element array, "F"
            // (index 5) changes nothing.
            if (idx < array.length) {
                array[idx] = value;
            }
        }
    }

    /**
     * 设置此后添加的行所用的各列格式
     */
    public void setCellsFormat(int sheetIdx, String[] cellFormat) {
        // Stores a copy, so later edits to the caller's array don't change it; only rows added
        // after this call use it, and null removes formatting for the sheet.
        sheetFormats.put(sheetIdx, cellFormat == null ? null : cellFormat.clone());
    }

    /**
     * 设置各列宽（单位为字符数，空值跳过）
     */
    public void setColumnsWidth(int sheetIdx, Integer[] widths) {
        Sheet sheet = workBook.getSheetAt(sheetIdx);
        for (int i = 0; i < widths.length; i++) {
            if (widths[i] != null) {
                // POI measures column width in 1/256 of a character, so a width of 20 becomes
                // 5120; null entries leave their column unchanged.
                sheet.setColumnWidth(i, widths[i] * 256);
            }
        }
    }

    public void setColumnWidth(int sheetIdx, String cellName, int width) {
        // Uses the same 256-per-character scaling as setColumnsWidth.
        workBook.getSheetAt(sheetIdx).setColumnWidth(cellNameToIndex(cellName), width * 256);
    }

    /**
     * 在最后一行之后加一行，height 为行高（磅）
     */
    public void addRow(int sheetIdx, Object[] values, int height) {
        Sheet sheet = workBook.getSheetAt(sheetIdx);
        // getLastRowNum can be 0 both for an empty sheet and for a sheet whose only row is row 0,
        // so the physical row count tells them apart: an empty sheet gets row 0, and a sheet with
        // rows 0 to 4 gets row 5.
        int rowIdx = sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
        Row row = sheet.createRow(rowIdx);
        // Height is in points; the int is widened to float.
        row.setHeightInPoints(height);
        String[] formats = sheetFormats.get(sheetIdx);
        for (int i = 0; i < values.length; i++) {
            // Columns past the end of the format array, or with a null format, get no style and
            // are written as plain values.
            String format = formats != null && i < formats.length ? formats[i] : null;
            Cell cell = row.createCell(i);
            if (format != null) {
                // Styles come from the cache, so many rows with one format share a single
                // CellStyle.
                cell.setCellStyle(style(format));
            }
            // The format is passed again so setValue can tell whether the column is numeric.
            setValue(cell, values[i], format);
        }
    }

    public void addRow(int sheetIdx, String[] values, int height) {
        // The cast selects the Object[] overload; without it this call would resolve to itself and
        // recurse without end.
        addRow(sheetIdx, (Object[]) values, height);
    }

    /**
     * 合并单元格（行、列序号从 0 开始）
     */
    public void mergeCell(int sheetIdx, int firstRow, int firstCol, int lastRow, int lastCol) {
        // CellRangeAddress takes firstRow, lastRow, firstCol, lastCol, whereas this method takes
        // row and column interleaved, hence the reordering.
        workBook.getSheetAt(sheetIdx).addMergedRegion(new CellRangeAddress(firstRow, lastRow, firstCol, lastCol));
    }

    public void mergeCell(int sheetIdx, int firstRow, String firstCellName, int lastRow, String lastCellName) {
        mergeCell(sheetIdx, firstRow, cellNameToIndex(firstCellName), lastRow, cellNameToIndex(lastCellName));
    }

    /**
     * 给单元格加批注
     */
    public void setMemo(int sheetIdx, String cellName, int rowIdx, String memo) {
        Sheet sheet = workBook.getSheetAt(sheetIdx);
        int colIdx = cellNameToIndex(cellName);
        // Reuses an existing row and cell so their value and style survive; only missing ones are
        // created.
        Row row = sheet.getRow(rowIdx) == null ? sheet.createRow(rowIdx) : sheet.getRow(rowIdx);
        Cell cell = row.getCell(colIdx) == null ? row.createCell(colIdx) : row.getCell(colIdx);
        CreationHelper helper = workBook.getCreationHelper();
        Drawing<?> drawing = sheet.createDrawingPatriarch();
        // The anchor spans three columns and three rows from the cell, which sets the size of the
        // comment box when it is shown.
        ClientAnchor anchor = helper.createClientAnchor();
        anchor.setCol1(colIdx);
        anchor.setCol2(colIdx + 3);
        anchor.setRow1(rowIdx);
        anchor.setRow2(rowIdx + 3);
        Comment comment = drawing.createCellComment(anchor);
        comment.setString(helper.createRichTextString(memo));
        // Attaching the comment to the cell is what links them; the anchor only positions the box.
        cell.setCellComment(comment);
    }

    /**
     * 读取数据页中 startRow 到 endRow（含；-1 为到最后一行）的行，序号从 0 开始；
     * 每行为各列的文本值（空单元格为空串），整行为空的跳过
     */
    public List<String[]> readRows(int sheetIdx, int startRow, int endRow) {
        Sheet sheet = workBook.getSheetAt(sheetIdx);
        // A negative endRow means the last row, and a larger endRow is cut back to the last row,
        // so reading past the end adds no rows.
        int last = endRow < 0 ? sheet.getLastRowNum() : Math.min(endRow, sheet.getLastRowNum());
        // A first pass finds the widest row (getLastCellNum is one past the last cell index), so
        // every returned array has the same length: rows with 3 and 5 cells give width 5, and the
        // shorter rows are padded with empty strings.
        int width = 0;
        for (int r = startRow; r <= last; r++) {
            Row row = sheet.getRow(r);
            if (row != null && row.getLastCellNum() > width) {
                width = row.getLastCellNum();
            }
        }
        List<String[]> rows = new ArrayList<>();
        for (int r = startRow; r <= last; r++) {
            Row row = sheet.getRow(r);
            // Missing rows are skipped rather than returned as blank arrays, so list positions
            // need not match sheet row numbers.
            if (row == null) {
                continue;
            }
            String[] fields = new String[width];
            boolean blank = true;
            for (int c = 0; c < width; c++) {
                // Column letters plus the 1-based row: c=2 and r=4 give "C5".
                lastCellLocation = CellReference.convertNumToColString(c) + (r + 1);
                fields[c] = cellText(row.getCell(c));
                if (!fields[c].isEmpty()) {
                    blank = false;
                }
            }
            // A row whose cells are all empty after trimming is dropped; if startRow is past the
            // last row, the result is an empty list.
            if (!blank) {
                rows.add(fields);
            }
        }
        return rows;
    }

    public void saveAsOutStream(OutputStream out) throws IOException {
        // The caller owns the stream and must close it; this method only writes and flushes.
        workBook.write(out);
        out.flush();
    }

    public void close() {
        if (workBook != null) {
            try {
                // An error while closing is ignored, since nothing more can be done with the
                // workbook.
                workBook.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
    }

    private String cellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        // Formula cells use their cached result type, so the value stored when the file was saved
        // is read; formulas are not evaluated again.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                // Strings are trimmed, so a cell holding only spaces counts as empty in readRows.
                return cell.getStringCellValue().trim();
            case NUMERIC:
                // Dates are stored as numbers, so the date format must be checked before the
                // numeric branch; the output keeps only year, month and day.
                if (DateUtil.isCellDateFormatted(cell)) {
                    return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
                }
                // Going through Double.toString avoids the long binary expansion that new
                // BigDecimal(double) would give, and stripping zeros with plain output drops ".0"
                // and exponents: 12.0 gives "12", 1.5E7 gives "15000000" and 0.1 gives "0.1".
                return new BigDecimal(Double.toString(cell.getNumericCellValue())).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                // Blank, error and any other cell types read as empty.
                return "";
        }
    }

    private void setValue(Cell cell, Object value, String format) {
        // Null is written as an empty string, so the cell still exists and keeps its style.
        if (value == null) {
            cell.setCellValue("");
            return;
        }
        // Any format whose type part starts with D, such as "D" or "D:2", counts as numeric.
        boolean numeric = format != null && format.startsWith("D");
        // Numbers other than BigDecimal are always written as numbers, but a BigDecimal only in a
        // numeric column; otherwise its exact digits are kept as text. A BigDecimal of 1.50 stays
        // "1.50" in an "S" column and becomes 1.5 in a "D" column.
        if (value instanceof Number && (numeric || !(value instanceof BigDecimal))) {
            cell.setCellValue(((Number) value).doubleValue());
            return;
        }
        if (value instanceof java.util.Date) {
            // No style built here sets a date format, so Excel shows such a cell as its serial
            // number unless the caller styles it.
            cell.setCellValue((java.util.Date) value);
            return;
        }
        String text = value.toString();
        // In a numeric column, text that parses as a decimal, such as " 12.30 ", is stored as
        // 12.3; anything else stays as text.
        if (numeric && !text.isEmpty()) {
            try {
                cell.setCellValue(new BigDecimal(text.trim()).doubleValue());
                return;
            } catch (NumberFormatException e) {
                // not a number: keep the text
            }
        }
        cell.setCellValue(text);
    }

    private CellStyle style(String format) {
        CellStyle cached = styleCache.get(format);
        if (cached != null) {
            return cached;
        }
        // A limit of -1 keeps trailing empty segments, so "S,,," yields four parts; missing parts
        // read as empty.
        String[] parts = format.split(",", -1);
        CellStyle style = workBook.createCellStyle();
        // Every formatted cell gets thin borders on all four sides.
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        String type = parts.length > 0 ? parts[0].trim() : "";
        if (type.startsWith("S")) {
            // "@" is the text data format, so Excel keeps entries such as leading zeros exactly as
            // typed.
            style.setDataFormat(workBook.createDataFormat().getFormat("@"));
        }
        String align = parts.length > 1 ? parts[1].trim().toUpperCase() : "";
        // Horizontal letters are tested in the order C, R, L, so "LC" centres the text; V is
        // checked separately and combines with any of them.
        if (align.contains("C")) {
            style.setAlignment(HorizontalAlignment.CENTER);
        } else if (align.contains("R")) {
            style.setAlignment(HorizontalAlignment.RIGHT);
        } else if (align.contains("L")) {
            style.setAlignment(HorizontalAlignment.LEFT);
        }
        if (align.contains("V")) {
            style.setVerticalAlignment(VerticalAlignment.CENTER);
        }
        String color = parts.length > 2 ? parts[2].trim() : "";
        if (!color.isEmpty()) {
            // A colour that is not a number throws NumberFormatException out through addRow; the
            // solid pattern is what makes the foreground colour visible.
            style.setFillForegroundColor(Short.parseShort(color));
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        }
        String fontDef = parts.length > 3 ? parts[3].trim() : "";
        if (!fontDef.isEmpty()) {
            Font font = workBook.createFont();
            // The font name comes before the colon and the size after it: "黑体:10" sets that font
            // at 10 pt, and ":12" sets only the size.
            String[] f = fontDef.split(":");
            if (!f[0].isEmpty()) {
                font.setFontName(f[0]);
            }
            if (f.length > 1 && !f[1].trim().isEmpty()) {
                font.setFontHeightInPoints(Short.parseShort(f[1].trim()));
            }
            style.setFont(font);
        }
        // The style is cached under its format string only after it is fully built, so later rows
        // get it from the cache.
        styleCache.put(format, style);
        return style;
    }
}
