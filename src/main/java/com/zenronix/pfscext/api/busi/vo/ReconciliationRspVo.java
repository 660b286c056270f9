/*
 * Response value object for a reconciliation query. It carries a page of ReconciliationHisVo
 * records through the inherited paged-response base, plus the reconciliation's name, date and
 * supplier name as header fields.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.Date;

public class ReconciliationRspVo extends PfscExtRspPageBaseBO<ReconciliationHisVo> {
    /**
     * A fixed serial version keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 3808183468003877732L;
    private String reconciliationName;
    private Date reconciliationDate;
    private String supplierName;

    public String getReconciliationName() {
        return reconciliationName;
    }

    public void setReconciliationName(String reconciliationName) {
        this.reconciliationName = reconciliationName;
    }

    public Date getReconciliationDate() {
        return reconciliationDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show here.
     */
    public void setReconciliationDate(Date reconciliationDate) {
        this.reconciliationDate = reconciliationDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public String toString() {
        // The base class's text comes first, with no separator before this class's fields.
        return super.toString() + "ReconciliationRspVo{" +
                "reconciliationName='" + reconciliationName + '\'' +
                ", reconciliationDate=" + reconciliationDate +
                ", supplierName='" + supplierName + '\'' +
                '}';
    }
}
