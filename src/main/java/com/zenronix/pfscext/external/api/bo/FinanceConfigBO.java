/*
 * Groups settings under one object: one Long unit number and seven strings, each with a plain
 * getter and setter. There are no checks or defaults, so every field is null until set.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
* 配置信息
*/
public class FinanceConfigBO implements Serializable {
    private static final long serialVersionUID = -2322046192711252850L;

    //来源
    private String source;

    //操作员所属单位编码
    private Long operUnitNo;

    //发起流程的单据类型
    private String billType;

    //发起流程的单据名称
    private String billName;

    //单据所属单位名称-正常情况
    private String unitNameNormal;

    //单据所属单位名称
    private String unitName;

    //流程Id
    private String processId;

    //用户代码
    private String yhdm;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * This is a boxed Long, so it can be null; unboxing a null, as in long n = getOperUnitNo(),
     * throws NullPointerException.
     */
    public Long getOperUnitNo() {
        return operUnitNo;
    }

    /**
     * There is no range check, so zero and negative numbers are stored as passed.
     */
    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    /**
     * unitNameNormal and unitName are separate fields: setting one never changes the other, and
     * nothing here chooses between them.
     */
    public String getUnitNameNormal() {
        return unitNameNormal;
    }

    public void setUnitNameNormal(String unitNameNormal) {
        this.unitNameNormal = unitNameNormal;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getYhdm() {
        return yhdm;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes and operUnitNo is not, so a null string prints as
        // 'null' inside quotes while a null number prints as a bare null.
        return "FinanceConfigBO{" +
                "source='" + source + '\'' +
                ", operUnitNo=" + operUnitNo +
                ", billType='" + billType + '\'' +
                ", billName='" + billName + '\'' +
                ", unitNameNormal='" + unitNameNormal + '\'' +
                ", unitName='" + unitName + '\'' +
                ", processId='" + processId + '\'' +
                ", yhdm='" + yhdm + '\'' +
                '}';
    }
}
