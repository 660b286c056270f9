/*
 * Renders a settlement preview request as a landscape A4 PDF, written into a caller-supplied
 * ByteArrayOutputStream. dataToPdf casts the request, reads one header info object and a list of
 * summary rows, adds an underlined title, and then builds one 13-column table cell by cell through
 * CellInfo. In every row group the third CellInfo arguments add up to 13. The summary header, data
 * rows, blank padding, totals and amount rows are added only when the list is non-empty, while the
 * remark and signature rows are always added. Every font the method creates uses the CJK base font
 * built in the instance initializer.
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
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementInfoBO;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementSummaryInfoBO;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import com.zenronix.pfscext.service.conversion.domain.base.IDataToPdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Registered under the bean name "bigMineToPdf", so callers can select this IDataToPdf
 * implementation by that name.
 */
@Component("bigMineToPdf")
public class BigMineToPdf implements IDataToPdf {

    private static final Logger log = LoggerFactory.getLogger(BigMineToPdf.class);
    // pdf指定为13列
    private final int NUM_COLUMNS = 13;
    // 汇总数据最少显示4行，不足时补空行
    private final int NUM_LINES = 4;
    //设置列宽
    private final float[] WIDTHS = new float[]{6.29f, 8.71f, 8.43f, 8.71f, 8.86f, 9f, 6.29f, 6.29f, 6.29f, 6.29f, 6.29f, 10.57f, 10.57f};
    /**
     * Created once per instance by the initializer below and shared by the title font and the cell
     * font.
     */
    private BaseFont baseFont;
    // 单元格行高
    private int minHeight = 23;

    {
        // STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font, so the Chinese labels
        // can render without embedding font data. If creation fails, the stack trace is printed
        // and baseFont stays null.
        try {
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects a BigMineSettlementDocPreviewReqBO with a non-null info object. A null or empty
     * summary list is allowed and only removes the summary block.
     */
    @Override
    public void dataToPdf(BaseDataReqBO dataReqBO, ByteArrayOutputStream outputStream) throws DocumentException {
        // Any other BaseDataReqBO subtype fails here with a ClassCastException before anything is
        // written.
        BigMineSettlementDocPreviewReqBO data = (BigMineSettlementDocPreviewReqBO) dataReqBO;
        log.debug("生成大矿结算单文档的数据：{}", JSON.toJSONString(data, SerializerFeature.NotWriteRootClassName));
        // The check comes after the debug log, so a null stream is still logged before the
        // exception.
        if (outputStream == null) {
            throw new RuntimeException("输出流为空");
        }
        //A4纸张横向
        Document document = new Document(new RectangleReadOnly(PageSize.A4.getHeight(), PageSize.A4.getWidth()));
        // The writer must be bound to the stream before open(), because iText starts emitting PDF
        // output once the document opens. Page width and height are swapped from A4, which makes
        // the page landscape.
        PdfWriter.getInstance(document, outputStream);
        document.open();

        // infoBO is dereferenced unconditionally below, starting with the title, so a null info
        // object throws a NullPointerException.
        BigMineSettlementInfoBO infoBO = data.getBigMineSettlementInfoBO();
        List<BigMineSettlementSummaryInfoBO> summaryInfoBOS = data.getSummaryInfoBOS();

        // The title is a separate centered 18pt underlined paragraph placed above the table, not a
        // table cell.
        Paragraph p = new Paragraph(infoBO.getTitle(),
                new Font(baseFont, 18, Font.UNDERLINE));
        p.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(p);
        // setWidths needs exactly one entry per column; a WIDTHS array whose length differs from
        // NUM_COLUMNS makes iText throw a DocumentException. The widths are relative, so they only
        // set proportions.
        PdfPTable table = new PdfPTable(NUM_COLUMNS);

        table.setSpacingBefore(16);
        table.setWidths(WIDTHS);

        Font font = new Font(baseFont, 10);
        // This first row uses the CellInfo variant with the extra minHeight and 15 arguments, and
        // its spans add to 13 (6+5+2).
        table.addCell(new CellInfo("结算单号：", infoBO.getDocumentno(), 6, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("单据日期：", infoBO.getBilldate(), 5, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("单位：", infoBO.getUnit(), 2, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());

        // The row splits 6+7. The coal supplier line after it takes all 13 columns on its own.
        table.addCell(new CellInfo("结算单位：", infoBO.getSettlementsupplier(), 6, 0, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("结算期间：", infoBO.getSettlementdate(), 7, 0, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("煤炭供应商：", infoBO.getCoalsupplier(), NUM_COLUMNS, 0, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("煤种：", infoBO.getMaterial(), 5, 0, Element.ALIGN_MIDDLE, font).getCell());
        // The mine-point label and value take one column each, completing 5+1+1+3+3 = 13 with the
        // coal type, transport and payment cells.
        table.addCell(new CellInfo("", "矿点", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", infoBO.getMinepoint(), 1, 1, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("运输方式：", infoBO.getTranstype(), 3, 0, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("结算方式：", infoBO.getPaytype(), 3, 0, Element.ALIGN_MIDDLE, font).getCell());
        // The contract number row is 3+10 = 13, with the label passed as the value so it gets its
        // own cell.
        table.addCell(new CellInfo("", "合同单号：", 3, 0, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", infoBO.getContractno(), 10, 0, Element.ALIGN_MIDDLE, font).getCell());

        // Everything from the summary header through the deduction amount row is skipped for a
        // null or empty list. The table then goes straight from the contract row to the remark.
        if (!CollectionUtils.isEmpty(summaryInfoBOS)) {
            // Thirteen single-column headings, one per column, in the same order as the item
            // getters used in the loop below.
            table.addCell(new CellInfo("", "车数", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "过磅净重", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "明水扣杂", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "水份扣重", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "结算数量", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "合同单价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "灰分\n扣价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "挥发分\n扣价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "硫分\n扣价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "G值\n扣价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "Y值\n扣价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "结算单价", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "应结金额", 1, 1, Element.ALIGN_MIDDLE, font).getCell());

            // Each item contributes exactly 13 cells, so every summary row lines up with the
            // headings.
            for (BigMineSettlementSummaryInfoBO item : summaryInfoBOS) {
                table.addCell(new CellInfo("", item.getCarnum(), 1, 1, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getNetweight(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getMingshui(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getShuifenamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getSettlementquantity(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getContractprice(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getAdamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getVdafamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getStdamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getGamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getYamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getSettlementprice(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", item.getApplypayamt(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
            }
            // 汇总数据小于4行时，补充空行
            if (summaryInfoBOS.size() < NUM_LINES) {
                // Pads the table to at least NUM_LINES data rows with blank cells. With one item
                // this adds 13 × (4 − 1) = 39 cells; with four or more items the check above skips
                // the loop.
                for (int i = 0; i < NUM_COLUMNS * (NUM_LINES - summaryInfoBOS.size()); i++) {
                    table.addCell(new CellInfo("", "    ", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
                }
            }
            // 汇总合计行
            table.addCell(new CellInfo("", infoBO.getCarnumAll(), 1, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", infoBO.getNetweightALl(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", infoBO.getMingshuiAll(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", infoBO.getShuifenamtAll(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", infoBO.getSettlementquantity(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", "    ", 7, 1, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("", infoBO.getApplypayamtAll(), 1, 0, Element.ALIGN_MIDDLE, font).getCell());

            // These four cells (3+2+2+4 = 11) and the adjustment cell below (2) together fill one
            // 13-column row.
            table.addCell(new CellInfo("原发数：", infoBO.getOrgissuetotalnum(), 3, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("大矿数量：", infoBO.getMinetotalnum(), 2, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("运费：", infoBO.getFrightrate(), 2, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("大矿金额：", infoBO.getMinetotalamt(), 4, 0, Element.ALIGN_MIDDLE, font).getCell());

            table.addCell(new CellInfo("调整金额：", infoBO.getAdjustamt(), 2, 0, Element.ALIGN_MIDDLE, font).getCell());
            // The settlement amount and its written form split 5+8, and the line-fee and deduction
            // pair after them splits 5+8 again.
            table.addCell(new CellInfo("结算金额：", infoBO.getSetamt(), 5, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("金额大写：", infoBO.getSetamtcapital(), 8, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("专线使用费：", infoBO.getSpeclineuseamt(), 5, 0, Element.ALIGN_MIDDLE, font).getCell());
            table.addCell(new CellInfo("大矿扣款金额：", infoBO.getMinereduceamt(), 8, 0, Element.ALIGN_MIDDLE, font).getCell());
        }

        // The remark row is always added. It is one label column plus a 12-column value, passing "
        // " rather than "" as the label.
        table.addCell(new CellInfo("", "备注", 1, 1, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo(" ", infoBO.getRemark(), 12, 0, Element.ALIGN_MIDDLE, font).getCell());


        // The signature row uses the same min-height variant as the top row, with spans 3+2+3+3+2
        // = 13.
        table.addCell(new CellInfo("业务员：", infoBO.getSalesman(), 3, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("供应部内勤：", infoBO.getStaff(), 2, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("供应部经理：", infoBO.getStaffmanager(), 3, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("财务审核：", infoBO.getTreasurer(), 3, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.addCell(new CellInfo("财务经理：", infoBO.getTreasurermanager(), 2, 0, Element.ALIGN_MIDDLE, minHeight, 15, font).getCell());
        table.setSpacingBefore(16);
        // The table reaches the document only after all its cells have been added. close() then
        // finishes the PDF, so outputStream holds the complete file only after this method
        // returns.
        document.add(table);
        document.close();


    }
}
