/*
 * Describes one spreadsheet row of bill information for an invoicing application, with each field
 * bound to a column by its Chinese header text through EasyExcel's ExcelProperty. Lombok's Data
 * generates the getters and setters that EasyExcel uses to move values between the object and the
 * cells, and the amount is kept as BigDecimal.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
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
 * Class-level styles apply to every column unless a field overrides them: width 14, as applyNo
 * widens to 24, plus a 14-high header row, 12-point header font, 10-point content font, and a
 * solid, centered, locked header fill.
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
public class FscBillApplyInvoicingExcelBillInfoBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * this value is left unchanged.
     */
    private static final long serialVersionUID = -6184311931606749474L;
    /**
     * 申请单号
     */
    @ColumnWidth(24)
    @ExcelProperty("申请单号")
    private String applyNo;

    /**
     * 发票类型
     */
    @ExcelProperty("发票类型")
    private String invoiceTypeStr;

    /**
     * 购方名称
     */
    @ExcelProperty("购方名称")
    private String invoiceName;

    /**
     * 纳税人识别号
     */
    @ExcelProperty("纳税人识别号")
    @ContentFontStyle
    private String taxNo;

    /**
     * 地址
     */
    @ExcelProperty("地址")
    private String addr;

    /**
     * 电话
     */
    @ExcelProperty("电话")
    private String phone;

    /**
     * 开户行
     */
    @ExcelProperty("开户行")
    private String bankName;

    /**
     * 银行账号
     */
    @ExcelProperty("银行账号")
    private String bankAcctNo;

    /**
     * 价税合计
     */
    @ExcelProperty("价税合计")
    private BigDecimal amt;
}
