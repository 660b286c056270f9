/*
 * Request object carrying a bill type from the WFBillType enum, a bill number string and a
 * finish-event service id string, on top of the inherited base request fields; the accessors store
 * and return values without any checks.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.enums.WFBillType;

public class FscWfStartAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4041134060188570879L;
    private WFBillType billType;
    private String billNo;
    /**
     * Kept as a plain string id; this class neither resolves nor validates it.
     */
    private String finishEvtServiceId;

    public WFBillType getBillType() {
        return billType;
    }

    public void setBillType(WFBillType billType) {
        this.billType = billType;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getFinishEvtServiceId() {
        return finishEvtServiceId;
    }

    public void setFinishEvtServiceId(String finishEvtServiceId) {
        this.finishEvtServiceId = finishEvtServiceId;
    }

    @Override
    public String toString() {
        // The string fields are wrapped in single quotes and the enum is not, so a null billNo
        // prints as 'null' in quotes and cannot be told apart from the literal text null.
        return super.toString() + "FscWfStartAtomReqBO{" +
                "billType=" + billType +
                ", billNo='" + billNo + '\'' +
                ", finishEvtServiceId='" + finishEvtServiceId + '\'' +
                '}';
    }
}
