/*
 * Carries a workflow event result, made of a success flag, an identifier and a financial status,
 * on top of the inherited response fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 工作流事件返回数据BO
 */
public class WFEventResult extends PfscExtRspBaseBO {
    /**
     * Fixed serialization id; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 765050944761254308L;
    /**
     * true  结算接口返回成功
     * false 返回失败
     */
    private boolean success = false;

    /**
     * SSN或者SOPNO
     */
    private String ssn;
    private String financialStatus;

    /**
     * 返回成功还是失败
     */
    public boolean isSuccess() {
        // Reads false until setSuccess(true) is called.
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

    @Override
    public String toString() {
        // Base class output comes first, and a null ssn prints as ssn='null'.
        return super.toString() + "WFEventResult{" +
                "success=" + success +
                ", ssn='" + ssn + '\'' +
                ", financialStatus='" + financialStatus + '\'' +
                '}';
    }
}
