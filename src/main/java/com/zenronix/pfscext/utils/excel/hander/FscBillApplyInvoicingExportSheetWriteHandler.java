/*
 * EasyExcel sheet hook that, when the sheet named 开票明细 is created, attaches POI cell comments with
 * filling instructions to the header cells of two columns. Other sheets are left alone, and
 * because it runs once per sheet creation each comment is added once.
 */
package com.zenronix.pfscext.utils.excel.hander;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * 手动开票导出：在"开票明细"页的标题行给开票日期列、税率列加填写说明批注
 */
public class FscBillApplyInvoicingExportSheetWriteHandler implements SheetWriteHandler {

    /**
     * Matched exactly against the sheet name, so a sheet written under any other name gets no
     * comments.
     */
    private static final String ITEM_SHEET_NAME = "开票明细";
    /**
     * 开票日期列（D）
     */
    private static final int INVOICE_DATE_COL = 3;
    /**
     * 税率列（S）
     */
    private static final int TAX_RATE_COL = 18;

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        Sheet sheet = writeSheetHolder.getSheet();
        if (sheet == null || !ITEM_SHEET_NAME.equals(sheet.getSheetName())) {
            return;
        }
        // One drawing container for the sheet, shared by both comments.
        Drawing<?> drawing = sheet.createDrawingPatriarch();
        CreationHelper helper = sheet.getWorkbook().getCreationHelper();
        addMemo(drawing, helper, INVOICE_DATE_COL, "日期格式 yyyy-MM-dd (如:2017-11-01)");
        addMemo(drawing, helper, TAX_RATE_COL, "税率填小数,如 0.17");
    }

    private void addMemo(Drawing<?> drawing, CreationHelper helper, int col, String memo) {
        ClientAnchor anchor = helper.createClientAnchor();
        anchor.setCol1(col);
        // The anchor sets only the comment box's position and size: three columns wide and three
        // rows tall, starting at the header row in the given column.
        anchor.setCol2(col + 3);
        anchor.setRow1(0);
        anchor.setRow2(3);
        Comment comment = drawing.createCellComment(anchor);
        comment.setString(helper.createRichTextString(memo));
        // Row 0 is the header row, so the comment belongs to that column's header cell.
        comment.setAddress(0, col);
    }
}
