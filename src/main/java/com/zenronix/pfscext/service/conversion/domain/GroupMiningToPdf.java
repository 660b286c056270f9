/*
 * Renders a coal group-purchase settlement sheet as a landscape A4 PDF, using iText, into a
 * caller-supplied stream. dataToPdf casts the request and reads one header object plus a list of
 * detail items. It writes a centred title, then fills one 13-column PdfPTable from left to right
 * with cells built by CellInfo, and adds the table only once every row is in place. All three
 * methods share baseFont, NUM_COLUMNS and WIDTHS, and each must bind a PdfWriter before open() and
 * add content before close(). dataToPdfOld draws a similar sheet from fixed text with hand-built
 * PdfPCell objects, while dataToPdf22 repeats only the opening setup of dataToPdf.
 */
package com.zenronix.pfscext.service.conversion.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementInfoBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementSummaryInfoBO;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import com.zenronix.pfscext.service.conversion.domain.base.IDataToPdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Registered under the explicit bean name "groupMiningToPdf", so callers that look the converter
 * up by name depend on this exact string.
 */
@Component("groupMiningToPdf")
public class GroupMiningToPdf implements IDataToPdf {

    /**
     * Only dataToPdf writes through this logger, and only at debug level, so the serialized
     * request appears in logs only when debug is enabled for this class.
     */
    private static final Logger log = LoggerFactory.getLogger(GroupMiningToPdf.class);

    /**
     * Every row below must add up to exactly 13 in column spans. iText only draws a row once it is
     * complete, so a short row is carried into the next line and shifts every cell after it.
     */
    private final int NUM_COLUMNS = 13;

    /**
     * These are relative widths, one for each of the 13 columns. setWidths throws a
     * DocumentException if the array length differs from NUM_COLUMNS, so change both together. The
     * last two columns are the widest because they hold the unit price and the payable amount.
     */
    private final float[] WIDTHS = {6.29f, 8.71f, 8.43f, 8.71f, 8.86f, 9.0f,
            6.29f, 6.29f, 6.29f, 6.29f, 6.29f,
            10.57f, 10.57f};

    /**
     * This is the single font behind every Font built in this class, so every label and value
     * depends on the constructor having created it. It is assigned only in the constructor and
     * never changed afterwards.
     */
    private BaseFont baseFont;

    /**
     * Read only by dataToPdfOld in this class.
     */
    private int minHeight = 23;

    /**
     * STSong-Light with UniGB-UCS2-H is the iText CJK font pairing that lets the Chinese labels
     * render. Passing false means the font is not embedded, so the PDF viewer has to supply it.
     */
    public GroupMiningToPdf() {

        try {
            // If the font cannot be created, for example because the Asian font resources are
            // missing from the classpath, both exceptions are only printed and baseFont stays null
            // for the life of this bean.
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H",false);
        } catch (DocumentException e) {
            // Failures go to standard error through printStackTrace, not to the class logger, so
            // they do not show up in the application log.
            e.printStackTrace();
        } catch (IOException e) {
            // Construction still succeeds after this catch, so the bean starts normally even when
            // baseFont is null.
            e.printStackTrace();
        }
    }

    /**
     * @Description 生成群采结算单文档
     */
    @Override
    public void dataToPdf(BaseDataReqBO dataReqBO, ByteArrayOutputStream outputStream) throws DocumentException {

        // The caller must pass a GroupMiningSettlementDocPreviewReqBO. Any other BaseDataReqBO
        // subtype fails here with a ClassCastException before anything is written.
        GroupMiningSettlementDocPreviewReqBO data = (GroupMiningSettlementDocPreviewReqBO) dataReqBO;
        // The whole request is serialized for the debug log before outputStream is checked, so
        // this runs even when the stream is null.
        log.debug("生成群采结算单文档的数据：{}", JSON.toJSONString(data, SerializerFeature.NotWriteRootClassName));

        // A null stream is rejected before the Document is built, so no PdfWriter is ever attached
        // to nothing.
        if(outputStream == null) {
            // This is an unchecked exception, so it leaves dataToPdf without being declared, next
            // to the DocumentException that the signature does declare.
            throw new RuntimeException("输出流为空");
        }

        // A4 横向
        Document document = new Document(new RectangleReadOnly(PageSize.A4.getHeight(), PageSize.A4.getWidth()));
        // The writer has to be bound before open(). close() at the end also closes the stream,
        // which is harmless for a ByteArrayOutputStream because its bytes can still be read
        // afterwards.
        PdfWriter.getInstance(document, outputStream);
        // Anything passed to document.add after this point is written through the writer, and
        // elements appear in the order they are added, so the title lands above the table.
        document.open();

        // infoBO is dereferenced unconditionally, including in the remark and signature rows
        // outside the list check, so it must not be null.
        GroupMiningSettlementInfoBO infoBO = data.getGroupMiningSettlementInfoBO();
        // When this list is null or empty, CollectionUtils.isEmpty returns true and the whole
        // block from the column headers to the amount-in-words row is skipped. The table then goes
        // straight from the contract-number row to the remark row.
        List<GroupMiningSettlementSummaryInfoBO> summaryInfoBOS = data.getSummaryInfoBOS();

        // The title text comes from infoBO, is set at 18 points and is underlined, while every
        // table cell uses the 10-point font created below.
        Paragraph p = new Paragraph(infoBO.getTitle(), new Font(baseFont,18, Font.UNDERLINE));
        p.setAlignment(Paragraph.ALIGN_CENTER);
        // The title paragraph is added to the document directly rather than placed inside the
        // table, so it does not take part in the 13-column layout.
        document.add(p);

        // A single 13-column table holds the whole sheet, from the header rows through the
        // signature line.
        PdfPTable table = new PdfPTable(NUM_COLUMNS);
        // This adds 16 points of vertical space between the title paragraph and the top of the
        // table.
        table.setSpacingBefore(16);
        // The widths are relative and sum to 102.59, so each column gets its value divided by that
        // total. For example, the first column takes 6.29 / 102.59, about 6.1 percent of the table
        // width, and each of the two last columns takes about 10.3 percent.
        table.setWidths(WIDTHS);

        // One 10-point font instance is shared by every cell below, so changing its size here
        // resizes the entire table at once.
        Font font = new Font(baseFont,10);
        //1 结算单号、单据日期、单位
        // 结算单号
        table.addCell(new CellInfo("结算单号：", infoBO.getDocumentno(), 6, 0, 5, 23, 15, font).getCell());
        // 单据日期
        table.addCell(new CellInfo("单据日期：", infoBO.getBilldate(), 5, 0, 5, 23, 15, font).getCell());
        // 单位
        table.addCell(new CellInfo("单位：", infoBO.getUnit(), 2, 0, 5, 23, 15, font).getCell());

        //2 结算单位
        table.addCell(new CellInfo("结算单位：", infoBO.getSettlementsupplier(), 6, 0, 5, font).getCell());
        // 结算期间
        table.addCell(new CellInfo("结算期间：", infoBO.getSettlementdate(), 7, 0, 5, font).getCell());
        //3 煤炭供应商
        table.addCell(new CellInfo("煤炭供应商：", infoBO.getCoalsupplier(), 13, 0, 5, font).getCell());
        //4 煤种
        table.addCell(new CellInfo("煤种：", infoBO.getMaterial(), 5, 0, 5, font).getCell());
        //4 区域
        table.addCell(new CellInfo("", "区域",1, 1, 5, font).getCell());
        // Row 4 spans 5 + 1 + 1 + 3 + 3 = 13, with the area label and the area value taking one
        // column each.
        table.addCell(new CellInfo("", infoBO.getArea(),1, 1, 5, font).getCell());
        //5 运输方式:
        table.addCell(new CellInfo("运输方式：", infoBO.getTranstype(), 3, 0, 5, font).getCell());
        //6 结算方式：
        table.addCell(new CellInfo("结算方式：", infoBO.getPaytype(), 3, 0, 5, font).getCell());
        // 合同单号
        table.addCell(new CellInfo("", "合同单号：", 3, 0, 5, font).getCell());
        // Row 5 spans 3 + 10 = 13.
        table.addCell(new CellInfo("", infoBO.getContractno(), 10, 0, 5, font).getCell());

        //表头：车数、过磅净重、明水扣杂、水份扣重、结算数量、合同单价、灰分扣价、挥发分扣价、硫分扣价、G值扣价、Y值扣价、结算单价、应结金额
        if(!CollectionUtils.isEmpty(summaryInfoBOS)) {
            // 表头 车数
            table.addCell(new CellInfo("", "车数", 1, 1, 5, font).getCell());
            // 表头 过磅净重
            table.addCell(new CellInfo("", "过磅净重", 1, 1, 5, font).getCell());
            // 明水扣杂
            table.addCell(new CellInfo("", "明水扣杂", 1, 1, 5, font).getCell());
            // 水份扣重
            table.addCell(new CellInfo("", "水份扣重", 1, 1, 5, font).getCell());
            // 结算数量
            table.addCell(new CellInfo("", "结算数量", 1, 1, 5, font).getCell());
            // 合同单价
            table.addCell(new CellInfo("", "合同单价", 1, 1, 5, font).getCell());
            // 灰分扣价
            table.addCell(new CellInfo("", "灰分\n扣价", 1, 1, 5, font).getCell());
            // 挥发分扣价
            table.addCell(new CellInfo("", "挥发分\n扣价", 1, 1, 5, font).getCell());
            // 硫分扣价
            table.addCell(new CellInfo("", "硫分\n扣价", 1, 1, 5, font).getCell());
            // G值扣价
            table.addCell(new CellInfo("", "G值\n扣价", 1, 1, 5, font).getCell());
            // Y值扣价
            table.addCell(new CellInfo("", "Y值\n扣价", 1, 1, 5, font).getCell());
            // 结算单价
            table.addCell(new CellInfo("", "结算单价", 1, 1, 5, font).getCell());
            // 应结金额
            table.addCell(new CellInfo("", "应结金额", 1, 1, 5, font).getCell());

            //表格内容
            for (GroupMiningSettlementSummaryInfoBO item : summaryInfoBOS) {
                // Each detail item fills exactly one 13-cell row, in the same column order as the
                // header above.
                table.addCell(new CellInfo("", item.getCarnum(), 1,  1, 5, font).getCell());
                // 过磅净重
                table.addCell(new CellInfo("", item.getNetweight(), 1,  0, 5, font).getCell());
                // 明水扣杂
                table.addCell(new CellInfo("", item.getMingshui(), 1,  0, 5, font).getCell());
                // 水份扣重
                table.addCell(new CellInfo("", item.getShuifenamt(), 1,  0, 5, font).getCell());
                // 结算数量
                table.addCell(new CellInfo("", item.getSettlementquantity(), 1, 0, 5, font).getCell());
                // 合同单价
                table.addCell(new CellInfo("", item.getContractprice(), 1,  0, 5, font).getCell());
                // 灰分扣价
                table.addCell(new CellInfo("", item.getAdamt(), 1,  0, 5, font).getCell());
                // 挥发分扣价
                table.addCell(new CellInfo("", item.getVdafamt(), 1,  0, 5, font).getCell());
                // 硫分扣价
                table.addCell(new CellInfo("", item.getStdamt(), 1,  0, 5, font).getCell());
                // G值扣价
                table.addCell(new CellInfo("", item.getGamt(), 1,  0, 5, font).getCell());
                // Y值扣价
                table.addCell(new CellInfo("", item.getYamt(), 1,  0, 5, font).getCell());
                // 结算单价
                table.addCell(new CellInfo("", item.getSettlementprice(), 1,  0, 5, font).getCell());
                // 应结金额
                table.addCell(new CellInfo("", item.getApplypayamt(), 1,  0, 5, font).getCell());
            }
            //补充空位，至少显示4行
            if(summaryInfoBOS.size() < 4) {
                // This pads the detail area to at least four rows. With 1 item it adds (4 - 1) *
                // 13 = 39 blank cells, which is three full rows. With 4 or more items it adds
                // nothing.
                for (int i = 0; i < (4 - summaryInfoBOS.size()) * NUM_COLUMNS ; i++) {
                    // Every padding cell has a span of one and follows the item rows, so each
                    // group of 13 forms one complete row under the headers. Two items, for
                    // example, produce 26 blank cells, which are two rows.
                    table.addCell(new CellInfo("", "    ", 1,  1, 5, font).getCell());
                }
            }

            //汇总
            table.addCell(new CellInfo("", infoBO.getCarnumAll(), 1, 1, 5, font).getCell());
            // The totals row shares the detail columns: car count, net weight, the two deductions
            // and the settled quantity sit under their headers.
            table.addCell(new CellInfo("", infoBO.getNetweightALl(), 1,  0, 5, font).getCell());
            // Like the other totals, this deduction total is read from infoBO and printed as
            // given, without being recomputed from the item rows.
            table.addCell(new CellInfo("", infoBO.getMingshuiAll(), 1,  0, 5, font).getCell());
            table.addCell(new CellInfo("", infoBO.getShuifenamtAll(), 1,  0, 5, font).getCell());
            // This row's settled-quantity total comes from infoBO, not from summing the items.
            table.addCell(new CellInfo("", infoBO.getSettlementquantity(), 1,  0, 5, font).getCell());
            // One blank cell spans the 7 price columns, from contract price through settlement
            // price (1 + 1 + 1 + 1 + 1 + 7 + 1 = 13), so the payable total lands under the last
            // column.
            table.addCell(new CellInfo("", "    ", 7,  1, 5, font).getCell());
            // The payable total also comes straight from infoBO, so the items printed above are
            // never summed to check it.
            table.addCell(new CellInfo("", infoBO.getApplypayamtAll(), 1,  0, 5, font).getCell());

            // 加权补偿
            table.addCell(new CellInfo("加权补偿：", infoBO.getCompensateweight(), 4,  0, 5, font).getCell());
            // 量化补偿
            table.addCell(new CellInfo("量化补偿：", infoBO.getCompensatequantif(), 3, 0, 5, font).getCell());
            // 让步接收金额
            table.addCell(new CellInfo("让步接收金额：", infoBO.getConcessionamt(), 4,  0, 5, font).getCell());
            // 调整金额
            table.addCell(new CellInfo("调整金额：", infoBO.getAdjustamt(), 2,  0, 5, font).getCell());
            // 结算金额
            table.addCell(new CellInfo("", "结算金额", 1, 1, 5, font).getCell());
            // The compensation row above spans 4 + 3 + 4 + 2 = 13. This row spans 1 + 3 + 9 = 13.
            table.addCell(new CellInfo("", infoBO.getSetamt(), 3, 0, 5, font).getCell());
            // The amount in words is taken as given from getSetamtcapital; nothing in this method
            // derives it from getSetamt.
            table.addCell(new CellInfo("金额大写：", infoBO.getSetamtcapital(), 9, 0, 5, font).getCell());
        }

        // 备注
        table.addCell(new CellInfo("", "备注", 1,  1, 5, font).getCell());
        // The remark row spans 1 + 12 = 13.
        table.addCell(new CellInfo(" ", infoBO.getRemark(), 12, 0, 5, font).getCell());

        // The signature row spans 3 + 2 + 3 + 3 + 2 = 13 and is written whether or not detail
        // items exist.
        table.addCell(new CellInfo("业务员：", infoBO.getSalesman(), 3,  0, 5, 23, 15, font).getCell());
        table.addCell(new CellInfo("供应部内勤：", infoBO.getStaff(),2,  0, 5, 23, 15, font).getCell());
        table.addCell(new CellInfo("供应部经理：", infoBO.getStaffmanager(),3,  0, 5, 23, 15, font).getCell());
        table.addCell(new CellInfo("财务审核：", infoBO.getTreasurer(),3,  0, 5, 23, 15, font).getCell());
        table.addCell(new CellInfo("财务经理：", infoBO.getTreasurermanager(),2,  0, 5, 23, 15, font).getCell());
        // Spacing takes effect only when the table is added to the document, so setting it here,
        // after all cells are in, still applies. The value of 16 matches the one set when the
        // table was created.
        table.setSpacingBefore(16);

        // The table is added only after all cells are in place, and close() then finishes the PDF
        // into outputStream.
        document.add(table);
        // If any exception is thrown between open() and this line, close() is never reached, so
        // outputStream does not receive a finished PDF.
        document.close();
    }

    /**
     * @Description 生成群采结算单文档
     */
    public void dataToPdfOld(GroupMiningSettlementDocPreviewReqBO data, OutputStream outputStream) throws DocumentException {

        // Swapping A4 height and width gives a landscape page.
        Document document = new Document(new RectangleReadOnly(PageSize.A4.getHeight(), PageSize.A4.getWidth()));
        // As in dataToPdf, the writer is bound to the document before open(). This method has no
        // null check on outputStream before that call.
        PdfWriter.getInstance(document, outputStream);
        // From here on, every cell is built as a raw PdfPCell with its alignment, height and
        // borders set one by one, instead of through CellInfo.
        document.open();

        // The title is fixed text, set in the same 18-point underlined style that dataToPdf uses.
        Paragraph p = new Paragraph("甲方示例单位原料煤结算单", new Font(baseFont,18, Font.UNDERLINE));
        p.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(p);

        // The table setup here repeats dataToPdf: 13 columns, the same WIDTHS array, and 16 points
        // of spacing above the table.
        PdfPTable table = new PdfPTable(NUM_COLUMNS);
        table.setSpacingBefore(16);
        table.setWidths(WIDTHS);

        // The same 10-point font instance is reused for every Phrase in this method.
        Font font = new Font(baseFont,10);
        //1
        PdfPCell cell = new PdfPCell(new Phrase("结算单号：HBJS21071200059", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Rectangle.BOX covers all four sides, so the top information row prints without grid
        // lines. The signature row at the end does the same.
        cell.disableBorderSide(Rectangle.BOX);
        // The first row spans 6 + 5 + 2 = 13, so the next cell starts a new row.
        cell.setColspan(6);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("日期：2020-06-05", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(5);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("单位（元）", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Only this cell in the first row sets a minimum height. iText uses the tallest cell for
        // the row height, so the whole row is at least 23 points tall.
        cell.setMinimumHeight(23);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(2);
        table.addCell(cell);

        //2
        cell = new PdfPCell(new Phrase("结算单位：乙方示例单位", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // minHeight is 23, the same literal height used in the first row, so rows that use it
        // share that floor.
        cell.setMinimumHeight(minHeight);
        cell.setColspan(6);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("结算期间：2021-6-30至2021-6-30", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        // The second row spans 6 + 7 = 13.
        cell.setColspan(7);
        table.addCell(cell);

        //3
        cell = new PdfPCell(new Phrase("煤炭供应商：丙方示例单位", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Middle vertical alignment centres the text whenever the row is taller than one line, for
        // example because of a minimum height or a wrapped neighbour.
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(4);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("煤种：焦煤", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("矿点：马选", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(2);
        table.addCell(cell);

        //4
        cell = new PdfPCell(new Phrase("运输方式：火运", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // This cell has a 23-point minimum height, which governs the height of whichever row it
        // ends up in.
        cell.setMinimumHeight(minHeight);
        cell.setColspan(3);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("结算方式：现汇", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("合同单号： ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("HBXYGY202100011", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(11);
        table.addCell(cell);

        //5
        cell = new PdfPCell(new Phrase("车数", font));
        // Header labels are centred, while most data cells below are left-aligned.
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("过磅净重", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("明水扣杂", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("水份扣重", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("结算数量", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("合同单价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        // The line break splits the label over two lines. It fits columns 7 to 11, which at 6.29
        // each are the narrowest in WIDTHS, and those are exactly where the five deduction headers
        // sit.
        cell = new PdfPCell(new Phrase("灰分\n扣价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("挥发分\n扣价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("硫分\n扣价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // This header cell sets no minimum height, but the row still takes the 23-point floor from
        // its neighbours, because iText sizes a row by its tallest cell.
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("G值\n扣价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Y值\n扣价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("结算单价", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("应结金额", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        //6

        cell = new PdfPCell(new Phrase("50", font));
        // The detail row is 13 single-span cells, and only this first one is centred, to match its
        // header.
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("3353.16", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("0.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("210.20", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        // In these fixed figures, the settled quantity is the net weight less both deductions:
        // 3353.16 - 0.00 - 210.20 = 3142.96.
        cell = new PdfPCell(new Phrase("3142.96", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("2035.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("7.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);


        cell = new PdfPCell(new Phrase("0.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("0.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("0.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("0.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        // The settlement price is the contract price less the ash deduction, with all other
        // deductions at zero: 2035.00 - 7.00 = 2028.00.
        cell = new PdfPCell(new Phrase("2028.00", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("6373923.96", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(1);
        table.addCell(cell);

        //7
        cell = new PdfPCell(new Phrase(" ", font));
        // These 13 blank single-span cells make one spacer row. None of them sets a minimum
        // height, so the row is only as tall as one line of 10-point text.
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setColspan(1);
        table.addCell(cell);

        //8
        cell = new PdfPCell(new Phrase("原发数：3383.0000", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(3);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("原发数：3383.0000", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("运费：217,338.3000", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("大矿金额：6532702.0600", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(4);
        table.addCell(cell);


        //9
        cell = new PdfPCell(new Phrase("调整金额：170934.57", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("结算金额：6,762,196.8300", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(5);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("金额大写 ：陆佰柒拾陆万贰仟壹佰玖拾陆元捌角叁分", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(8);
        table.addCell(cell);

        //10
        cell = new PdfPCell(new Phrase("专线使用费：12,156.4700", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(5);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("大矿扣款金额：", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(8);
        table.addCell(cell);

        //11
        cell = new PdfPCell(new Phrase("备注：", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        // The remark row is a 1-column label followed by a 12-column blank cell, for a total of
        // 13.
        cell.setColspan(1);
        table.addCell(cell);

        // A single space gives the Phrase some content, so the cell is drawn with the row's
        // 23-point minimum height.
        cell = new PdfPCell(new Phrase(" ", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.setColspan(12);
        table.addCell(cell);

        //12
        cell = new PdfPCell(new Phrase("业务员:王明", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        // The signature row spans 3 + 2 + 3 + 3 + 2 = 13, the same spans that dataToPdf uses, and
        // like the first row it has no borders.
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(3);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("业务员:王明", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("供应部经理：李强", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(3);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("财务审核：", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(3);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("财务经理：", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(minHeight);
        cell.disableBorderSide(Rectangle.BOX);
        cell.setColspan(2);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);

        // As in dataToPdf, the spacing is set again before the add; 16 points is the value in
        // effect when the table is placed.
        table.setSpacingBefore(16);

        // The table goes into the document only after its last row is complete, and close() then
        // finishes the PDF into outputStream.
        document.add(table);
        document.close();
    }

    /**
     * Performs the same null check on the stream, landscape page setup, writer binding, open() and
     * 13-column table configuration that begin dataToPdf.
     */
    public void dataToPdf22(GroupMiningSettlementDocPreviewReqBO data, OutputStream outputStream) throws DocumentException {
        // The null check comes before PdfWriter.getInstance, in the same order as in dataToPdf.
        if(outputStream == null) {
            throw new RuntimeException("输出流为空");
        }
        // This uses the same landscape page as the other two methods: A4 with its height and width
        // swapped.
        Document document = new Document(new RectangleReadOnly(PageSize.A4.getHeight(), PageSize.A4.getWidth()));
        PdfWriter.getInstance(document, outputStream);

        document.open();

        // The table is built with NUM_COLUMNS, and setWidths requires WIDTHS to have that same
        // length of 13.
        PdfPTable table = new PdfPTable(NUM_COLUMNS);
        table.setSpacingBefore(16);
        table.setWidths(WIDTHS);
    }
}
