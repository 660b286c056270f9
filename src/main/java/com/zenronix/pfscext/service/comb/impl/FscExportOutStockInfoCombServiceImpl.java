/*
 * Produces a printable goods-issue document for one outstock number and uploads it, returning the
 * stored file's URL. exportData checks the request, copies it into a busi request and fetches
 * header and line data from busiExportOutstockInfoService. On a "0000" reply it renders that data
 * either as a PDF through iText or as an .xls workbook through exportExcel and POI, into one
 * in-memory ByteArrayOutputStream. That buffer is then turned into an InputStream and uploaded
 * with FileUploadUtil. Every failure path sets response code "18000" with a description instead of
 * throwing; getTitleStyle, getDataStyle, ObjectToMapUtil and convertNullToString support the Excel
 * path.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportListOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiExportOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockInfoRspBO;
import com.zenronix.pfscext.api.comb.FscExportOutStockInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description: 出库单管理服务接口实现
 */
@Service
public class FscExportOutStockInfoCombServiceImpl implements FscExportOutStockInfoCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the head (document-level values and totals) and rows (line items) that both output
     * formats render.
     */
    @Autowired
    private BusiExportOutstockInfoService busiExportOutstockInfoService;

    @Autowired
    private BusiExportListOutstockInfoService busiExportListOutstockInfoService;

    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    @Resource
    FileClient fileClient;

    @Autowired
    private FscProperties fscProperties;

    private static final String BASE_UPLOAD_PATH = "fsc"; // 文件基础上传路径

    /**
     * Returns "0000" plus the uploaded URL on success, or "18000" plus a reason; when the service
     * reply is missing or not "0000", its own description is passed back unchanged.
     */
    @Override
    public FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo) {
        // The whole request object is logged through its toString.
        LOGGER.info("进入出库单查询出库单详情页打印/导出出库单 comb服务:" + reqBo);

        FscExportOutStockInfoCombRspBo retBo = new FscExportOutStockInfoCombRspBo();
        // 参数校验
        if (StringUtils.isEmpty(reqBo.getOutstockNo())) {
            // Reached when outstockNo is null or empty; the method returns before any query is
            // made or any file is built.
            LOGGER.error("入参对象属性'outstockNo'不能为空");
            retBo.setRespCode("18000");
            retBo.setRespDesc("入参对象属性'outstockNo'不能为空");
            return retBo;
        }

        BusiExportOutstockInfoReqBO busiExportOutstockInfoReqBO = new BusiExportOutstockInfoReqBO();
        // Copies the readable properties of the comb request onto same-named writable properties
        // of the busi request, which is how outstockNo reaches the query service.
        BeanUtils.copyProperties(reqBo, busiExportOutstockInfoReqBO);
        BusiExportOutstockInfoRspBO rspBO = busiExportOutstockInfoService.exportOutstockInfo(busiExportOutstockInfoReqBO);
        // Only a non-null reply whose code is exactly "0000" leads to file generation; everything
        // else falls to the final else branch.
        if (rspBO != null && "0000".equals(rspBO.getRespCode())) {
            // Both branches write into this one buffer, and the upload step below reads it, so it
            // must be fully written (PDF closed, workbook written) before that step.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BusiExportHeadOutstockInfoRspBO head = rspBO.getHead();
            List<BusiExportRowOutstockInfoRspBO> rows = rspBO.getRows();
            // The extension chosen here, ".pdf" or ".xls", becomes the suffix of the uploaded file
            // name.
            String updateType;
            // Any docType other than exactly "EXCEL", including null or lower-case "excel",
            // produces a PDF.
            if (!"EXCEL".equals(reqBo.getDocType())) {
                updateType = ".pdf";
                //文档
                final Document document;
                final PdfWriter writer;
                //定义字体
                BaseFont baseFont = null;
                try {
                    // STSong-Light with the UniGB-UCS2-H encoding is iText's built-in Asian font
                    // pair for Chinese text; NOT_EMBEDDED leaves font data out of the file.
                    baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
                } catch (Exception e) {
                    // A font failure ends the export before any document or writer exists, so
                    // nothing is uploaded.
                    LOGGER.error("定义字体出错：" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("定义字体出错：" + e);
                    return retBo;
                }
                //设置字体
                Font titleFont = new Font(baseFont, 14, Font.BOLD);
                // Only the document name uses the 14pt bold font; every other cell, including
                // company name and date, uses this 8pt font.
                Font contentFont = new Font(baseFont, 8, Font.NORMAL);
                // Every multi-column table below is a 22-column grid, and the colspans in each row
                // add up to exactly 22. A row whose spans fall short is not completed by iText and
                // is not printed, so a changed span must be balanced elsewhere in the same row.
                final int COLUMNS = 22;
                //定义文档参数 -75：左边界 -75：右边界 15：上边界 40：下边界
                document = new Document(PageSize.A4.rotate(), -75, -75, 15, 40);

                try {
                    // Binding the writer to baos must happen before open; setFooter then registers
                    // the page footer on this writer, and content can only be added after
                    // document.open.
                    writer = PdfWriter.getInstance(document, baos);
                } catch (Exception e) {
                    // Failing to create the writer returns 18000 before the document is opened.
                    LOGGER.error("把pdf写到输出流出错 ：" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("把pdf写到输出流出错 ：" + e);
                    return retBo;
                }

                // 设置页眉、页脚边距
                FscCommonUtils.setFooter(writer, baseFont, 10, PageSize.A4);

                //打开文档，将要写入内容
                document.open();

                //列表
                PdfPTable titleTable = new PdfPTable(1);
                // One-column, borderless table holding the company name centred on its own
                // 30pt-high line.
                PdfPCell titleCell = new PdfPCell(new Phrase(head.getCompanyName(),contentFont));
                titleCell.setColspan(1);
                titleCell.setBorder(Rectangle.NO_BORDER);
                titleCell.setFixedHeight(30);
                titleCell.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                titleCell.setVerticalAlignment(Phrase.ALIGN_MIDDLE);
                titleTable.addCell(titleCell);

                try {
                    // Each document.add can throw DocumentException. On failure the method returns
                    // 18000 at once, leaving the document unclosed and discarding baos, so nothing
                    // is uploaded.
                    document.add(titleTable);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }

                //列表
                PdfPTable titleTable1 = new PdfPTable(1);
                // Fixed document title, the only text set in the 14pt bold font.
                PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售出库单",titleFont));
                titleCell1.setColspan(1);
                titleCell1.setBorder(Rectangle.NO_BORDER);
                titleCell1.setFixedHeight(30);
                titleCell1.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                titleCell1.setVerticalAlignment(Phrase.ALIGN_MIDDLE);
                titleTable1.addCell(titleCell1);

                try {
                    document.add(titleTable1);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }


                //列表
                PdfPTable titleTable2 = new PdfPTable(1);
                // The outstock date is printed as the header already supplies it, in a shorter
                // 20pt line.
                PdfPCell titleCell2 = new PdfPCell(new Phrase(head.getOutstockDate(),contentFont));
                titleCell2.setColspan(1);
                titleCell2.setBorder(Rectangle.NO_BORDER);
                titleCell2.setFixedHeight(20);
                titleCell2.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                titleCell2.setVerticalAlignment(Phrase.ALIGN_MIDDLE);
                titleTable2.addCell(titleCell2);

                try {
                    document.add(titleTable2);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }


                //列表
                PdfPTable table1 = new PdfPTable(4);
                // One cell object is reused for the whole table. Because addCell stores a copy of
                // the cell, each later setPhrase/setColspan affects only the next cell added.
                PdfPCell cell11= new PdfPCell();

                // This span is replaced by setColspan(2) below before the cell is first added.
                cell11.setColspan(0);//合并单元格的个数
                cell11.setBorder(Rectangle.NO_BORDER);
                cell11.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                cell11.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

                // In this 4-column table the outstock number spans 2 columns and the amount-unit
                // note spans the other 2, giving one full right-aligned row.
                cell11.setPhrase(new Phrase("出库单号：" + head.getOutstockNo(),contentFont));
                cell11.setColspan(2);//合并单元格的个数
                table1.addCell(cell11);

                cell11.setPhrase(new Phrase("金额单位：元",contentFont));
                cell11.setColspan(2);//合并单元格的个数
                table1.addCell(cell11);
                try {
                    document.add(table1);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }


                //列表
                PdfPTable table2 = new PdfPTable(COLUMNS);
                // Supplier row: label 1 + name 12 + contract label 1 + contract number 8 = 22
                // columns.
                PdfPCell cell21= new PdfPCell(new Phrase("厂商名称",contentFont));
                cell21.setColspan(1);//合并单元格的个数(占的列数)
                cell21.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                cell21.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                table2.addCell(cell21);

                cell21.setPhrase(new Phrase(head.getSupplierName(),contentFont));
                cell21.setColspan(12);//合并单元格的个数
                table2.addCell(cell21);


                cell21.setPhrase(new Phrase("合同号",contentFont));
                cell21.setColspan(1);//合并单元格的个数
                table2.addCell(cell21);


                // The contract number fills the remaining 8 columns of the row.
                cell21.setPhrase(new Phrase(head.getContractNumber(),contentFont));
                cell21.setColspan(8);//合并单元格的个数
                table2.addCell(cell21);

                try {
                    document.add(table2);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }

                //列表
                PdfPTable table3 = new PdfPTable(COLUMNS);
                // Same 1/12/1/8 layout as the supplier row, showing the purchasing unit instead.
                PdfPCell cell31= new PdfPCell(new Phrase("需用单位",contentFont));
                cell31.setColspan(1);//合并单元格的个数(占的列数)
                cell31.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                cell31.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                table3.addCell(cell31);

                cell31.setPhrase(new Phrase(head.getPurchaseName(),contentFont));
                cell31.setColspan(12);//合并单元格的个数
                table3.addCell(cell31);


                cell31.setPhrase(new Phrase("合同号",contentFont));
                cell31.setColspan(1);//合并单元格的个数
                table3.addCell(cell31);


                // The value cell under this second contract label is deliberately printed empty.
                cell31.setPhrase(new Phrase("",contentFont));
                cell31.setColspan(8);//合并单元格的个数
                table3.addCell(cell31);

                try {
                    document.add(table3);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }

                //列表
                PdfPTable headTable = new PdfPTable(COLUMNS);
                // Column header row. Spans 1+8+2+1+1+2+2+2+1+2 = 22, and each detail row and the
                // subtotal/total rows reuse these column boundaries.
                PdfPCell headCell= new PdfPCell(new Phrase("序号",contentFont));
                headCell.setColspan(1);//合并单元格的个数(占的列数)
                headCell.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                headCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("物资名称", contentFont));
                headCell.setColspan(8);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("规格型号 ", contentFont));
                headCell.setColspan(2);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("单位", contentFont));
                headCell.setColspan(1);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("数量", contentFont));
                headCell.setColspan(1);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("成本", contentFont));
                headCell.setColspan(2);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("单价", contentFont));
                headCell.setColspan(2);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("货款", contentFont));
                headCell.setColspan(2);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("税率", contentFont));
                headCell.setColspan(1);//合并单元格的个数
                headTable.addCell(headCell);

                headCell.setPhrase(new Phrase("税金", contentFont));
                headCell.setColspan(2);//合并单元格的个数
                headTable.addCell(headCell);

                try {
                    document.add(headTable);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }

                // Each line item becomes its own one-row 22-column table added separately, so item
                // lines follow the header row one by one in list order.
                for (BusiExportRowOutstockInfoRspBO row : rows) {

                    //列表
                    PdfPTable detailTable = new PdfPTable(COLUMNS);
                    // Concatenating with "" turns seq of any type into text; a null seq would
                    // print as "null".
                    PdfPCell detailCell= new PdfPCell(new Phrase(row.getSeq() + "",contentFont));
                    detailCell.setColspan(1);//合并单元格的个数(占的列数)
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                    detailCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getSkuName(), contentFont));
                    detailCell.setColspan(8);//合并单元格的个数
                    // Alignment is set again on every cell because the reused cell keeps the last
                    // alignment; text columns are centred, numeric ones right-aligned.
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getSpecModel(), contentFont));
                    detailCell.setColspan(2);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getUnitName(), contentFont));
                    detailCell.setColspan(1);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                    detailTable.addCell(detailCell);

                    // Quantity is passed straight to Phrase, so its getter yields a String; no
                    // formatting is applied here.
                    detailCell.setPhrase(new Phrase(row.getQuantity(), contentFont));
                    detailCell.setColspan(1);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    // Mapping of values to headers: amt under 成本, saleUnitPrice under 单价, untaxAmt
                    // under 货款, taxRate under 税率, taxAmt under 税金.
                    detailCell.setPhrase(new Phrase(row.getAmt(), contentFont));
                    detailCell.setColspan(2);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getSaleUnitPrice(), contentFont));
                    detailCell.setColspan(2);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getUntaxAmt(), contentFont));
                    detailCell.setColspan(2);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    // Tax rate and tax amount are converted with + "", so their values print in
                    // their default string form.
                    detailCell.setPhrase(new Phrase(row.getTaxRate() + "", contentFont));
                    detailCell.setColspan(1);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    detailCell.setPhrase(new Phrase(row.getTaxAmt()  + "", contentFont));
                    detailCell.setColspan(2);//合并单元格的个数
                    detailCell.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                    detailTable.addCell(detailCell);

                    try {
                        document.add(detailTable);
                    } catch (DocumentException e) {
                        LOGGER.error("pdf追加table出错:" + e);
                        retBo.setRespCode("18000");
                        retBo.setRespDesc("pdf追加table出错:" + e);
                        return retBo;
                    }
                }

                //列表
                PdfPTable table5 = new PdfPTable(COLUMNS);
                // Subtotal row. The 13-column label covers 序号, 物资名称, 规格型号, 单位 and 数量 (1+8+2+1+1).
                // Then sumCost sits under 成本, a blank under 单价, sumUntaxAmt under 货款, a blank
                // under 税率 and sumTaxAmt under 税金: 13+2+2+2+1+2 = 22.
                PdfPCell cell51= new PdfPCell(new Phrase("成本小计",contentFont));
                cell51.setColspan(13);//合并单元格的个数(占的列数)
                cell51.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                cell51.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                table5.addCell(cell51);

                cell51.setPhrase(new Phrase(head.getSumCost() + "",contentFont));
                cell51.setColspan(2);//合并单元格的个数
                cell51.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table5.addCell(cell51);

                cell51.setPhrase(new Phrase("",contentFont));
                cell51.setColspan(2);//合并单元格的个数
                cell51.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table5.addCell(cell51);

                cell51.setPhrase(new Phrase(head.getSumUntaxAmt() + "",contentFont));
                cell51.setColspan(2);//合并单元格的个数
                cell51.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table5.addCell(cell51);

                cell51.setPhrase(new Phrase("",contentFont));
                cell51.setColspan(1);//合并单元格的个数
                cell51.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table5.addCell(cell51);

                cell51.setPhrase(new Phrase(head.getSumTaxAmt() + "",contentFont));
                cell51.setColspan(2);//合并单元格的个数
                // This last cell keeps the right alignment set on the previous cell.
                table5.addCell(cell51);

                try {
                    document.add(table5);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }


                //列表
                PdfPTable table6 = new PdfPTable(COLUMNS);
                // Grand-total row. Label 13, head.getSum() under 成本 (2), the invoice-total label
                // under 单价 (2), then head.getSumAmt() spanning 货款, 税率 and 税金 (2+1+2 = 5), for 22
                // in total.
                PdfPCell cell61= new PdfPCell(new Phrase("成本合计",contentFont));
                cell61.setColspan(13);//合并单元格的个数(占的列数)
                cell61.setHorizontalAlignment(Phrase.ALIGN_CENTER );
                cell61.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE );
                table6.addCell(cell61);

                cell61.setPhrase(new Phrase(head.getSum(),contentFont));
                cell61.setColspan(2);//合并单元格的个数
                cell61.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table6.addCell(cell61);

                cell61.setPhrase(new Phrase("发票合计",contentFont));
                cell61.setColspan(2);//合并单元格的个数
                cell61.setHorizontalAlignment(Phrase.ALIGN_RIGHT);
                table6.addCell(cell61);

                cell61.setPhrase(new Phrase(head.getSumAmt(),contentFont));
                cell61.setColspan(5);//合并单元格的个数
                cell61.setHorizontalAlignment(Phrase.ALIGN_CENTER);
                table6.addCell(cell61);

                // The document.close that follows flushes the final page into baos; the upload
                // step reads the buffer only after that close.
                try {
                    document.add(table6);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }

                //关闭文档，释放资源
                document.close();
            } else {
                // Excel path: the table layout and values are built entirely in exportExcel and
                // written into the same buffer.
                updateType = ".xls";
                // The sheet spans 22 columns (0 to 21), matching the fixed merge ranges used in
                // exportExcel.
                final int LENGTH = 22;
                //创建excel工作簿
                String sheetName = "物资销售出库单";
                // The outstock number is handed to exportExcel as its fileName argument; the
                // uploaded name is built separately below.
                String fileName = reqBo.getOutstockNo();
                // headers, headColumnSize and fieldNames are parallel arrays of 10 entries and
                // must stay the same length and order.
                String[] headers = {"序号", "物资名称", "规格型号", "单位",  "数量", "成本", "单价", "货款",  "税率", "税金"};
                // With exportExcel's merge arithmetic these sizes yield columns 0-1, 2-7, 8-9, 10,
                // 11, 12-13, 14-15, 16-17, 18-19 and 20-21. The first entry covers two columns
                // even though its size is 1.
                int[] headColumnSize = new int[]{1, 6, 2, 1,  1, 2, 2, 2,   2, 2};
                // Keys must equal declared field names of BusiExportRowOutstockInfoRspBO, because
                // ObjectToMapUtil maps values by field name. A name that matches nothing yields an
                // empty cell.
                String[] fieldNames = new String[]{"seq", "skuName", "specModel",  "unitName", "quantity", "amt", "saleUnitPrice", "untaxAmt", "taxRate","taxAmt"};
                exportExcel(fileName, sheetName, headers, headColumnSize,rows, head, fieldNames, LENGTH, baos);
            }
            // Upload step shared by both formats: the buffer becomes an InputStream, which is
            // uploaded and then closed in finally.
            InputStream inputStream = null;
            // 上传文件到OSS
            try {
                // If the conversion yields null, nothing below runs and retBo is returned without
                // a response code or URL.
                inputStream = FscCommonUtils.outputStreamToInputStream(baos);
                if (inputStream != null) {
                    // The uploaded name is a yyyyMMddHHmmss timestamp, then the outstock number,
                    // then the extension. For outstock "CK001" as Excel this is the 14 timestamp
                    // digits followed by "CK001.xls".
                    String fileName = DateUtil.dateToStr(new Date(), "yyyyMMddHHmmss") + reqBo.getOutstockNo() + updateType;
                    // 上传文件到OSS服务器，并且获取保存地址
                    String ossurl = FileUploadUtil.uploadFileToOss(inputStream,fileName);
                    // The URL returned by the upload is what the caller receives as the document
                    // location.
                    retBo.setUrl(ossurl);
                    LOGGER.debug("文件上传成功，保存到路径(" + retBo.getUrl() + ")中");
                    retBo.setRespCode("0000");
                    retBo.setRespDesc("上传成功");
                }
            } catch (Exception e) {
                // Any exception during conversion or upload returns 18000 with the exception
                // message; finally still closes the stream.
                LOGGER.error( "上传文件到OSS失败:" + e.getMessage());
                retBo.setRespCode("18000");
                retBo.setRespDesc( "上传文件到OSS失败:" + e.getMessage());
                return retBo;
            } finally {
                // A failure to close the stream sets 18000 even after a successful upload, while
                // the URL already set on retBo stays in place.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LOGGER.error("关闭输入流出错:" + e.getMessage());
                        retBo.setRespCode("18000");
                        retBo.setRespDesc( "上传文件到OSS失败:" + e.getMessage());
                    }
                }
            }
        }else{
            // A null reply is reported with a fixed message; otherwise the service's own
            // description is passed through.
            LOGGER.error(rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
            retBo.setRespCode("18000");
            retBo.setRespDesc( rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
        }
        // Reaching here means either a completed upload, the null-stream case, or a service
        // failure already recorded above.
        return retBo;
    }

    /**
     * 导出excel
     * @param fileName
     * @param sheetName
     * @param headers
     * @param headColumnSize
     * @param dataSet
     * @param head
     * @param fieldNames
     * @param LENGTH
     * @param baos
     */
    private void exportExcel(String fileName, String sheetName, String[] headers, int[] headColumnSize, Collection<BusiExportRowOutstockInfoRspBO> dataSet, BusiExportHeadOutstockInfoRspBO head, String[] fieldNames, final int LENGTH, ByteArrayOutputStream baos) {
        // Builds the whole .xls sheet into baos. It fills seven pre-styled header rows (0-6), one
        // row per item from row 7, and two summary rows. Values go into the top-left cell of each
        // merged region; I/O errors are only printed, so the caller still uploads whatever was
        // written.
        LOGGER.debug("###############################start");
        // HSSFWorkbook produces the binary .xls format, which matches the ".xls" extension used
        // for the upload name.
        HSSFWorkbook workbook = new HSSFWorkbook();
        // The two styles are created once and shared by all cells, because a workbook holds a
        // limited number of cell styles and every createCellStyle adds one.
        HSSFCellStyle titleStyle = getTitleStyle(workbook);
        HSSFCellStyle dataStyle = getDataStyle(workbook);

        // 设置一个sheet  
        HSSFSheet sheet = workbook.createSheet(sheetName);
        // A narrow default width of 6 characters per column lets the 22-column grid fit, with wide
        // fields made by merging.
        sheet.setDefaultColumnWidth(6);
        HSSFRow titleRow;
        HSSFCell titleCell = null;

        // Pre-creates rows 0 through 6 (seven passes), each with all 22 cells styled. Row 1 (the
        // document name) gets titleStyle and the rest dataStyle. The getRow/getCell calls below
        // depend on these cells existing and would otherwise return null.
        int rowIndex = 0;
        while (true) {
            if (rowIndex > 6) break;

            titleRow = sheet.createRow(rowIndex);
            //循环拿到每行所每列  
            for (int columnIndex = 0; columnIndex <= LENGTH - 1; columnIndex++) {
                titleCell = titleRow.createCell(columnIndex);
                if (rowIndex == 1) {
                    titleCell.setCellStyle(titleStyle);
                } else {
                    titleCell.setCellStyle(dataStyle);
                }
            }
            rowIndex++;
        }

        //第一行  公司名
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, LENGTH - 1));
        // Company name spans all 22 columns of row 0; a merged region shows only its top-left
        // cell's value.
        titleRow = sheet.getRow(0);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue(head.getCompanyName());

        // 第二行  单据名称
        sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, LENGTH - 1));
        // Row 1 holds the fixed document title with the 10pt title style.
        titleRow = sheet.getRow(1);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("物资销售出库单");

        //第三行 出库日期
        sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, LENGTH - 1));
        titleRow = sheet.getRow(2);
        titleCell = titleRow.getCell(0);
        // Row 2 shows the outstock date across the full width.
        titleCell.setCellValue(head.getOutstockDate());

        //第四行 出库单号
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 0, 11));
        // Row 3 layout: columns 0-11 blank, 12-16 the outstock number, 17-21 the amount unit.
        titleRow = sheet.getRow(3);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("");

        // Every merged range must avoid overlapping any other range on the sheet; these three on
        // row 3 meet at 11/12 and 16/17.
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 12, 16));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue("出库单号：" + head.getOutstockNo());

        //金额单位
        sheet.addMergedRegion(new CellRangeAddress(3, 3, 17, LENGTH - 1));
        titleCell = titleRow.getCell(17);
        titleCell.setCellValue("金额单位：元");

        // 第五行  厂商名称
        sheet.addMergedRegion(new CellRangeAddress(4, 4, 0, 1));
        titleRow = sheet.getRow(4);
        // Row 4 layout: label in 0-1, supplier name in 2-11, contract label alone in column 12,
        // contract number in 13-21.
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("厂商名称");

        sheet.addMergedRegion(new CellRangeAddress(4, 4, 2, 11));
        titleCell = titleRow.getCell(2);
        titleCell.setCellValue(head.getSupplierName());

        //合同号
        titleCell = titleRow.getCell(12);
        // Column 12 is a single cell, so it is not merged.
        titleCell.setCellValue("合同号");

        sheet.addMergedRegion(new CellRangeAddress(4, 4, 13, LENGTH - 1));
        titleCell = titleRow.getCell(13);
        titleCell.setCellValue(head.getContractNumber());


        //第六行 需用单位
        sheet.addMergedRegion(new CellRangeAddress(5, 5, 0, 1));
        // Row 5 repeats row 4's layout for the purchasing unit and leaves the second contract
        // value empty.
        titleRow = sheet.getRow(5);
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("需用单位");

        sheet.addMergedRegion(new CellRangeAddress(5, 5, 2, 11));
        titleCell = titleRow.getCell(2);
        titleCell.setCellValue(head.getPurchaseName());

        //合同号
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue("合同号");

        sheet.addMergedRegion(new CellRangeAddress(5, 5, 13, LENGTH - 1));
        titleCell = titleRow.getCell(13);
        titleCell.setCellValue("");


        //第七行 （第一行）列名
        HSSFRow row = sheet.getRow(6);
        // mergeIndexStart and mergeIndexEnd act as a cursor across the 22 columns, advanced by
        // headColumnSize for each header.
        HSSFCell cell = null;
        int mergeIndexStart = 0;
        int mergeIndexEnd = 0;
        for (short i = 0; i < headers.length; i++) {
            // Trace with sizes 1,6,2,1: first pass start 0, end 1 (columns 0-1). Next start 2, end
            // 7, then 8-9, then start 10, end 10. Because end 0 only occurs before the first pass,
            // only the first header gains an extra column.
            mergeIndexStart = mergeIndexEnd == 0 ? 0 : mergeIndexEnd + 1;
            mergeIndexEnd = mergeIndexEnd + headColumnSize[i];

            // The header text goes into the region's first cell; the other cells keep their blank
            // styled content.
            cell = row.getCell(mergeIndexStart);
            cell.setCellStyle(dataStyle);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);

            // A size-1 entry after the first gives start == end, and the merge is skipped because
            // POI does not accept a one-cell merged region.
            if (mergeIndexEnd > mergeIndexStart) {
                CellRangeAddress region = new CellRangeAddress(6, 6, mergeIndexStart, mergeIndexEnd);
                sheet.addMergedRegion(region);
            }
        }

        //创建明细数据
        rowIndex = 6;
        // Each item row is created at ++rowIndex, so the first item lands on row 7, directly under
        // the column headers.
        for (BusiExportRowOutstockInfoRspBO t : dataSet) {
            // 创建一行  
            row = sheet.createRow(++rowIndex);
            //写入每一列对应的值  
            for (int columnstart = 0; columnstart <= LENGTH - 1; columnstart++) {
                // 在行里创建一个单元格  
                cell = row.createCell(columnstart);
                // 设置单元格内容样式  
                cell.setCellStyle(dataStyle);
            }

            // Converts the row bean to a field-name-to-value map so columns can be filled
            // generically by fieldNames.
            Map<String, Object> dataMap = ObjectToMapUtil(t);
            // The cursor is reset for every row so each item row reuses the header row's exact
            // column boundaries.
            mergeIndexStart = 0;
            mergeIndexEnd = 0;
            for (short i = 0; i < headers.length; i++) {
                mergeIndexStart = mergeIndexEnd == 0 ? 0 : mergeIndexEnd + 1;
                mergeIndexEnd = mergeIndexEnd + headColumnSize[i];
                cell = row.getCell(mergeIndexStart);

                cell.setCellStyle(dataStyle);
                // Missing or null fields are written as empty text; other values use their
                // String.valueOf form.
                HSSFRichTextString text = new HSSFRichTextString(convertNullToString(dataMap.get(fieldNames[i])));
                cell.setCellValue(text);

                if (mergeIndexEnd > mergeIndexStart) {
                    CellRangeAddress region = new CellRangeAddress(rowIndex, rowIndex, mergeIndexStart, mergeIndexEnd);
                    sheet.addMergedRegion(region);
                }
            }
        }
        // After the loop rowIndex is the last item row, so this step points at the first summary
        // row. With three items, data fills rows 7-9, the subtotal is row 10 and the total is row
        // 11; with no items the subtotal is row 7.
        rowIndex++;
        // Creates the two summary rows with all 22 cells styled, so the bordered grid continues to
        // the last row.
        for(int i = 0;i <= 1; i++){
            titleRow = sheet.createRow(rowIndex + i);
            for (int columnIndex = 0; columnIndex <= LENGTH - 1; columnIndex++) {
                titleCell = titleRow.createCell(columnIndex);
                titleCell.setCellStyle(dataStyle);
            }
        }
        //成本小计
        titleRow = sheet.getRow(rowIndex);

        // Subtotal ranges 0-11, 12-13, 14-15, 16-17, 18-19 and 20-21 line up under the column
        // headers. sumCost falls under 成本, sumUntaxAmt under 货款 and sumTaxAmt under 税金.
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 11));
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("成本小计");

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 12, 13));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue(head.getSumCost());

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 14, 15));
        titleCell = titleRow.getCell(14);
        titleCell.setCellValue("");

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 16, 17));
        titleCell = titleRow.getCell(16);
        titleCell.setCellValue(head.getSumUntaxAmt());

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 18, 19));
        titleCell = titleRow.getCell(18);
        titleCell.setCellValue("");

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 20, 21));
        titleCell = titleRow.getCell(20);
        titleCell.setCellValue(head.getSumTaxAmt());

        //成本合计
        titleRow = sheet.getRow(++rowIndex);

        // Grand-total row: label in 0-11, head.getSum() under 成本, the invoice-total label under
        // 单价, and head.getSumAmt() across 16-21.
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 11));
        titleCell = titleRow.getCell(0);
        titleCell.setCellValue("成本合计");

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 12, 13));
        titleCell = titleRow.getCell(12);
        titleCell.setCellValue(head.getSum());

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 14, 15));
        titleCell = titleRow.getCell(14);
        titleCell.setCellValue("发票合计");

        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 16, 21));
        titleCell = titleRow.getCell(16);
        titleCell.setCellValue(head.getSumAmt());


        String encodedfileName = null;
        try {
            encodedfileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String fileType = ".xls";
        //输出Excel文件  

        try {
            // Writes the finished workbook into the caller's buffer. An IOException is only
            // printed, so the caller cannot detect a failed write.
            workbook.write(baos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the workbook whether or not the write succeeded; the
                // buffer itself is left to the caller.
                workbook.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LOGGER.debug("###############################end");
    }

    /**
     * 表头样式
     *
     * @param workbook
     * @return
     */
    public static HSSFCellStyle getTitleStyle(HSSFWorkbook workbook) {
        // Style applied only to sheet row 1: white solid fill, thin borders on all four sides,
        // horizontally centred, black 10pt font. Unlike the data style it sets no vertical
        // alignment.
        HSSFCellStyle titleStyle = workbook.createCellStyle();
        // 前景色显示  
        titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.WHITE.getIndex());
        // 设置填充方式  
        titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        // 边框
        titleStyle.setBorderBottom(BorderStyle.THIN);
        titleStyle.setBorderLeft(BorderStyle.THIN);
        titleStyle.setBorderRight(BorderStyle.THIN);
        titleStyle.setBorderTop(BorderStyle.THIN);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        //字体
        HSSFFont titleFont = workbook.createFont();
        titleFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex()); 
        titleFont.setFontHeightInPoints((short) 10);
        titleStyle.setFont(titleFont);
        return titleStyle;
    }

    /**
     * 数据区域样式
     *
     * @param workbook
     * @return
     */
    public static HSSFCellStyle getDataStyle(HSSFWorkbook workbook) {
        // Style for every other cell: the same fill and borders, centred both horizontally and
        // vertically, with a black 6pt font small enough for the narrow columns.
        HSSFCellStyle dataSetStyle = workbook.createCellStyle();
        // 前景色显示  
        dataSetStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.WHITE.getIndex());
        // 设置填充方式  
        dataSetStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        // 边框
        dataSetStyle.setBorderBottom(BorderStyle.THIN);
        dataSetStyle.setBorderLeft(BorderStyle.THIN);
        dataSetStyle.setBorderRight(BorderStyle.THIN);
        dataSetStyle.setBorderTop(BorderStyle.THIN);
        dataSetStyle.setAlignment(HorizontalAlignment.CENTER);
        dataSetStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //字体
        HSSFFont dataSetFont = workbook.createFont();
        dataSetFont.setFontHeightInPoints((short) 6);
        dataSetFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());

        dataSetStyle.setFont(dataSetFont);
        return dataSetStyle;
    }

    /**
     * Reads every field declared directly on the object's class (not inherited ones), opening
     * private access, and maps field name to value. Any reflection exception is printed and the
     * map is returned with whatever entries were read before the failure.
     */
    private static Map<String, Object> ObjectToMapUtil(Object obj) {
        Map<String, Object> reMap = new HashMap<String, Object>();
        try {
            Field[] field = obj.getClass().getDeclaredFields();
            for (int i = 0; i < field.length; i++) {
                Field subField = obj.getClass().getDeclaredField(field[i].getName());
                subField.setAccessible(true); //修改访问限制
                Object o = subField.get(obj);
                reMap.put(field[i].getName(), o);
            }
            return reMap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reMap;
    }

    /**
     * Gives the Excel cells an empty string for null and the String.valueOf text for any other
     * value.
     */
    private String convertNullToString(Object obj) {
        if (obj == null) {
            return "";
        } else {
            return String.valueOf(obj);
        }
    }

}
