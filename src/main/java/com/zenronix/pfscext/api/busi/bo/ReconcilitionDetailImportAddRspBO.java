/*
 * Reports an import outcome through five independent nullable fields on top of the base response
 * fields: two batch identifiers, a list of validation messages, an error file path and a version
 * number. No setter checks or copies its input, so any mix of nulls is possible and each field
 * needs its own check.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 销售对账单导入实体对象
 */
public class ReconcilitionDetailImportAddRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7403461690433925959L;
    private String batchNumber;
    private String errorBatchNumber;
    /**
     * The list reference is stored as given. A null list and an empty list are distinct states,
     * and this class does not turn one into the other.
     */
    private List<String> validateMessages;
    private String errorFilePath;
    /**
     * versionNo is an Integer here, as in ReconciliationReqBo, but a String in both
     * ReconcilitionHisList objects.
     */
    private Integer versionNo;

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getErrorBatchNumber() {
        return errorBatchNumber;
    }

    public void setErrorBatchNumber(String errorBatchNumber) {
        this.errorBatchNumber = errorBatchNumber;
    }

    public List<String> getValidateMessages() {
        return validateMessages;
    }

    public void setValidateMessages(List<String> validateMessages) {
        this.validateMessages = validateMessages;
    }

    public String getErrorFilePath() {
        return errorFilePath;
    }

    public void setErrorFilePath(String errorFilePath) {
        this.errorFilePath = errorFilePath;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public String toString() {
        return "ReconcilitionDetailImportAddRspBO{" +
                "batchNumber='" + batchNumber + '\'' +
                ", errorBatchNumber='" + errorBatchNumber + '\'' +
                ", validateMessages=" + validateMessages +
                ", errorFilePath='" + errorFilePath + '\'' +
                ", versionNo=" + versionNo +
                "} " + super.toString();
    }

}
