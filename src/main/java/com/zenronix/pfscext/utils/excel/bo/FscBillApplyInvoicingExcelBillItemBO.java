/*
 * Defines one invoice-line row of a spreadsheet for EasyExcel. Each field becomes a column headed
 * by its @ExcelProperty text, and columns follow the field declaration order. The class-level
 * annotations set default width, row height, fonts and header fill, and individual fields override
 * them. Lombok's @Data supplies the accessors EasyExcel reads and writes.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Defaults for every column are a width of 14 characters, a 14-point header row, 12-point header
 * and 10-point body fonts, and a solid, locked, centred header fill.
 */
@Data
@ColumnWidth(14)
@HeadRowHeight(14)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 10)
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,
        locked = BooleanEnum.TRUE,
        fillForegroundColor = 13,
        horizontalAlignment = HorizontalAlignmentEnum.CENTER)
public class FscBillApplyInvoicingExcelBillItemBO implements Serializable {

    private static final long serialVersionUID = -4294835477891677988L;

    @ColumnWidth(20)
    @ExcelProperty("申请单号")
    private String applyNo;

    /**
     * The invoice code, number and date columns share one content data format and a different
     * header fill, so they stand apart from default-styled headers. Keeping them as String writes
     * their text exactly, leading zeros included.
     */
    @ColumnWidth(12)
    @ExcelProperty("发票代码")
    @ContentStyle(dataFormat = 49)
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceCode;

    @ColumnWidth(10)
    @ExcelProperty("发票号码")
    @ContentStyle(dataFormat = 49)
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceNo;

    @ColumnWidth(11)
    @ExcelProperty("开票日期")
    @ContentStyle(dataFormat = 49)
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceDate;

    /**
     * Only this column and the SKU and tax-category columns set content format 0. Their values
     * stay strings rather than becoming numeric cells.
     */
    @ColumnWidth(18)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty("采购订单编号")
    private String purchaseOrderId;

    @ColumnWidth(24)
    @ExcelProperty("商品行号-商品ID")
    private String identify;

    @ColumnWidth(10)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty("商品编码")
    private String skuId;

    @ColumnWidth(21)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty("税收分类编码")
    private String taxCatCode;

    @ColumnWidth(18)
    @ExcelProperty("物资名称")
    private String skuName;

    /**
     * The doubled backslashes are Java escapes, so the written header shows single backslashes
     * between its three words.
     */
    @ColumnWidth(18)
    @ExcelProperty("规格\\型号\\图号")
    private String specModelFigureNo;

    @ColumnWidth(10)
    @ExcelProperty("计量单位")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String unitName;

    /**
     * The blanks inside this header and the tax-amount and tax-rate headers are part of the header
     * text itself.
     */
    @ColumnWidth(7)
    @ExcelProperty("数 量")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal quantity;

    /**
     * Quantity and money columns use BigDecimal, so values keep their exact decimal digits with no
     * binary floating-point rounding.
     */
    @ColumnWidth(12)
    @ExcelProperty("单价(含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal saleUnitPrice;

    @ColumnWidth(15)
    @ExcelProperty("单价(不含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal priceUnTax;

    @ColumnWidth(14)
    @ExcelProperty("价税合计")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal amount;

    @ColumnWidth(14)
    @ExcelProperty("金额(不含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal unTaxAmt;

    @ColumnWidth(10)
    @ExcelProperty("税  额")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal taxAmt;

    @ColumnWidth(10)
    @ExcelProperty("税 率")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal taxRate;


}
