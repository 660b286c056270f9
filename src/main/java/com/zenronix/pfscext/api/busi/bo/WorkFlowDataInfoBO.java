/*
 * Serializable holder for one workflow record: process instance, bill type and number, receive and
 * apply dates, last operator, several status fields, result text, a finish service name and a try
 * count. It only stores what callers pass to its setters and returns it through getters. Nothing
 * is validated, defaulted or derived, so every field reads null until it is set. Setters keep the
 * caller's Date instances themselves, so changing such a Date afterwards also changes the stored
 * value.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class WorkFlowDataInfoBO implements Serializable {

    /**
     * Fixed stream identifier; keep it unchanged while the fields stay compatible, or instances
     * serialized earlier will fail to deserialize.
     */
    private static final long serialVersionUID = 7629301667849405488L;
    private String procInstId;
    private String billType;
    private String billNo;
    private Date receiveDate;
    private Long lastOperator;
    private String status;
    private String refNo;
    private String financialStatus;
    private String resultdesc;
    private String finishEvtService;

    /**
     * Boxed Integer, as lastOperator is a boxed Long, so an unset value is null rather than 0, and
     * unboxing it without a check throws NullPointerException.
     */
    private Integer tryCount;
    private Date applyDate;


    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Long getLastOperator() {
        return lastOperator;
    }

    public void setLastOperator(Long lastOperator) {
        this.lastOperator = lastOperator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getFinancialStatus() {
        return financialStatus;
    }

    public void setFinancialStatus(String financialStatus) {
        this.financialStatus = financialStatus;
    }

    public String getResultdesc() {
        return resultdesc;
    }

    public void setResultdesc(String resultdesc) {
        this.resultdesc = resultdesc;
    }

    public String getFinishEvtService() {
        return finishEvtService;
    }

    public void setFinishEvtService(String finishEvtService) {
        this.finishEvtService = finishEvtService;
    }

    public Integer getTryCount() {
        return tryCount;
    }

    public void setTryCount(Integer tryCount) {
        this.tryCount = tryCount;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. String fields are wrapped in single quotes, so a null
        // billNo shows as billNo='null', while dates and numbers print bare, e.g. tryCount=null or
        // tryCount=3.
        return "WorkFlowDataInfoBO{" +
                "procInstId='" + procInstId + '\'' +
                ", billType='" + billType + '\'' +
                ", billNo='" + billNo + '\'' +
                ", receiveDate=" + receiveDate +
                ", lastOperator=" + lastOperator +
                ", status='" + status + '\'' +
                ", refNo='" + refNo + '\'' +
                ", financialStatus='" + financialStatus + '\'' +
                ", resultdesc='" + resultdesc + '\'' +
                ", finishEvtService='" + finishEvtService + '\'' +
                ", tryCount=" + tryCount +
                ", applyDate=" + applyDate +
                '}';
    }
}
