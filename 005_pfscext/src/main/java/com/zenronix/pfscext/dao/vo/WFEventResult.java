/*
 * Adds three fields to the PfscExtRspBaseBO response: a success flag, an ssn string and a
 * financial status string, each with a plain getter and setter. toString puts the parent's text
 * first.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class WFEventResult extends PfscExtRspBaseBO {
    /**
     * Java serialization compares this id with the one recorded in a stream. Keeping it fixed lets
     * data written before a field change still be read back.
     */
    private static final long serialVersionUID = 765050944761254308L;

    //处理结果
    private boolean success = false;

    //工作流实例ID
    private String ssn;


    // 财务调整状态
    private String financialStatus;

    /**
     * success starts as false, so a result reports failure until setSuccess(true) is called.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public String getFinancialStatus() {
        return financialStatus;
    }

    public void setFinancialStatus(String financialStatus) {
        this.financialStatus = financialStatus;
    }

    /**
     * The parent's text is joined directly in front of "WFEventResult{" with no separator between
     * the two.
     */
    @Override
    public String toString() {
        return super.toString() + "WFEventResult{" +
                "success=" + success +
                ", ssn='" + ssn + '\'' +
                ", financialStatus='" + financialStatus + '\'' +
                '}';
    }
}
