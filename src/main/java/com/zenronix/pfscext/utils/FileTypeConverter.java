/*
 * Reads a SpreadsheetML XML file with a namespace-aware DOM parser and writes it out as an xlsx
 * workbook through Apache POI. xmlToExcel creates one sheet per Worksheet element and hands each
 * one to writeSheet. writeSheet walks the Row and Cell children of the first Table and places them
 * by explicit ss:Index or by running position. It copies Data text as numbers or strings and adds
 * merged regions. Only cell values and merges carry over; styles and other elements are not read.
 */
package com.zenronix.pfscext.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 文件类型转换：把模板生成的Excel XML（SpreadsheetML）文件转换为xlsx文件
 */
public class FileTypeConverter {

    /**
     * Every element and attribute lookup uses this namespace, so a file in another namespace finds
     * no Worksheet and yields a single blank sheet.
     */
    private static final String SS = "urn:schemas-microsoft-com:office:spreadsheet";

    private FileTypeConverter() {
    }

    /**
     * 把xml文件转换为xlsx文件
     *
     * @param xmlFilePath   Excel XML文件路径
     * @param excelFilePath 生成的xlsx文件路径
     */
    public static void xmlToExcel(String xmlFilePath, String excelFilePath) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // Refusing any DOCTYPE and external DTD access stops the parser from loading outside
        // entities; a file that declares a DOCTYPE fails to parse.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(new File(xmlFilePath));

        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            NodeList worksheets = document.getElementsByTagNameNS(SS, "Worksheet");
            for (int w = 0; w < worksheets.getLength(); w++) {
                Element worksheet = (Element) worksheets.item(w);
                String name = worksheet.getAttributeNS(SS, "Name");
                // A Worksheet without ss:Name gets POI's default sheet name; a name that repeats
                // an earlier sheet makes createSheet throw IllegalArgumentException.
                XSSFSheet sheet = (name == null || name.isEmpty()) ? workbook.createSheet()
                        : workbook.createSheet(name);
                writeSheet(worksheet, sheet);
            }
            // Adds one blank sheet when no Worksheet was found, so the output always has at least
            // one sheet.
            if (workbook.getNumberOfSheets() == 0) {
                workbook.createSheet();
            }
            // The file is opened only after every sheet is built, so an exception while building
            // creates no new file; an existing file at the path is overwritten.
            try (OutputStream out = new FileOutputStream(excelFilePath)) {
                workbook.write(out);
            }
        }
    }

    private static void writeSheet(Element worksheet, XSSFSheet sheet) {
        NodeList tables = worksheet.getElementsByTagNameNS(SS, "Table");
        if (tables.getLength() == 0) {
            return;
        }
        // Only the first Table is used, and getElementsByTagNameNS searches all descendants, not
        // only direct children.
        Element table = (Element) tables.item(0);
        int rowIndex = 0;
        // Rows are taken from direct children in document order; text nodes and elements other
        // than Row are skipped.
        for (Node rowNode = table.getFirstChild(); rowNode != null; rowNode = rowNode.getNextSibling()) {
            if (!(rowNode instanceof Element) || !"Row".equals(rowNode.getLocalName())) {
                continue;
            }
            Element rowEl = (Element) rowNode;
            // rowIndex carries the next sequential row; an explicit ss:Index jumps to that row and
            // later rows continue from there. E.g. two rows without Index and then one with Index
            // 5 land on rows 0, 1 and 4.
            rowIndex = indexOf(rowEl, rowIndex);
            // When an Index points back at a row that already exists, that row is reused instead
            // of being created again.
            XSSFRow row = sheet.getRow(rowIndex) == null ? sheet.createRow(rowIndex) : sheet.getRow(rowIndex);
            int colIndex = 0;
            for (Node cellNode = rowEl.getFirstChild(); cellNode != null; cellNode = cellNode.getNextSibling()) {
                if (!(cellNode instanceof Element) || !"Cell".equals(cellNode.getLocalName())) {
                    continue;
                }
                Element cellEl = (Element) cellNode;
                colIndex = indexOf(cellEl, colIndex);
                XSSFCell cell = row.createCell(colIndex);
                // Data is searched among all descendants and only the first match is used; a Cell
                // without Data stays blank but still takes its column.
                NodeList datas = cellEl.getElementsByTagNameNS(SS, "Data");
                if (datas.getLength() > 0) {
                    Element data = (Element) datas.item(0);
                    String type = data.getAttributeNS(SS, "Type");
                    String text = data.getTextContent();
                    // Only ss:Type Number becomes numeric, and Double.parseDouble throws
                    // NumberFormatException on malformed text; String, DateTime and every other
                    // type is stored as text.
                    if ("Number".equals(type) && text != null && !text.trim().isEmpty()) {
                        cell.setCellValue(Double.parseDouble(text.trim()));
                    } else {
                        cell.setCellValue(text);
                    }
                }
                int across = intAttr(cellEl, "MergeAcross");
                int down = intAttr(cellEl, "MergeDown");
                if (across > 0 || down > 0) {
                    // MergeAcross and MergeDown count extra cells, so across 2 and down 1 at row
                    // 0, column 3 merge rows 0 to 1 and columns 3 to 5.
                    sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + down, colIndex, colIndex + across));
                }
                // The next cell starts after the merged columns; e.g. column 3 with MergeAcross 2
                // moves on to column 6.
                colIndex += across + 1;
            }
            // Incremented after each row, so the next Row without Index follows the last one
            // placed.
            rowIndex++;
        }
    }

    /**
     * ss:Index从1开始，给出时按它定位，否则顺延
     */
    private static int indexOf(Element el, int next) {
        String index = el.getAttributeNS(SS, "Index");
        if (index != null && !index.isEmpty()) {
            // Converts the one-based attribute to POI's zero-based index; a non-numeric value
            // throws NumberFormatException.
            return Integer.parseInt(index.trim()) - 1;
        }
        return next;
    }

    /**
     * A missing or empty merge attribute counts as 0, meaning no merge in that direction.
     */
    private static int intAttr(Element el, String name) {
        String value = el.getAttributeNS(SS, name);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value.trim());
    }
}
