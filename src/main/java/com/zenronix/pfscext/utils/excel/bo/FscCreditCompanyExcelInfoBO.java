/*
 * EasyExcel row model: each field becomes one column headed by its ExcelProperty title, and the
 * class-level width of 16 applies to every column not given its own width.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
@ColumnWidth(16)
public class FscCreditCompanyExcelInfoBO implements Serializable {

    private static final long serialVersionUID = 629466085974614085L;

    /**
     * Width 30 overrides the class default of 16 for this column only.
     */
    @ColumnWidth(30)
    @ExcelProperty("付款配置组织")
    private String payOrgName;

    @ExcelProperty("付款业务大类")
    private String payBusiTypeStr;

    @ExcelProperty("付款业务小类")
    private String paySubClassStr;

    @ExcelProperty("付款业务细类")
    private String paySubTypeStr;

    @ExcelProperty("付款类型")
    private String payTypeStr;

    @ExcelProperty("支付渠道")
    private String payChannelsStr;

    /**
     * Amounts and ratios are BigDecimal, so values reach the cells without floating-point
     * rounding.
     */
    @ExcelProperty("授信金额")
    private BigDecimal creditAmount;

    @ExcelProperty("本周期已用金额")
    private BigDecimal usedAmount;

    @ExcelProperty("本周期剩余可用金额")
    private BigDecimal balanceAmount;

    @ExcelProperty("逾期管控百分比")
    private BigDecimal overdueControlRatio;

    @ExcelProperty("当前逾期单据占比")
    private BigDecimal currentOverdueRatio;

    @ExcelProperty("管控逾期指数")
    private BigDecimal overdueControlIndex;

    @ExcelProperty("当前逾期指数")
    private BigDecimal currentOverdueIndex;

    @ExcelProperty("当前逾期单据总金额")
    private BigDecimal currentOverdueAmount;

    @ExcelProperty("当前预估罚息总额")
    private BigDecimal currentPenaltyAmount;

    @ExcelProperty("当前组织管控状态")
    private String currentOrgControlStatusStr;

    /**
     * Width 40 overrides the class default of 16 for this column only.
     */
    @ColumnWidth(40)
    @ExcelProperty("当前组织管控和预警标签")
    private String currentOrgTagStr;
}
