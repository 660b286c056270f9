/*
 * Holds the invoicing header details taken from a sheet. EasyExcel matches each field to the
 * column whose header equals its @ExcelProperty text, and Lombok's @Data provides the setters it
 * fills.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class FscBillApplyInvoicingExcelReadBillInfoBO implements Serializable {
    private static final long serialVersionUID = -1291828025896951393L;

    @ColumnWidth(24)
    @ExcelProperty("申请单号")
    private String applyNo;

    @ExcelProperty("发票类型")
    private String invoiceTypeStr;

    @ExcelProperty("购方名称")
    private String invoiceName;

    @ExcelProperty("纳税人识别号")
    private String taxNo;

    @ExcelProperty("地址")
    private String addr;

    @ExcelProperty("电话")
    private String phone;

    @ExcelProperty("开户行")
    private String bankName;

    @ExcelProperty("银行账号")
    private String bankAcctNo;

    /**
     * The total is a BigDecimal, so its cell must hold a value convertible to a number.
     */
    @ExcelProperty("价税合计")
    private BigDecimal amt;



}
