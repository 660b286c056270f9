/*
 * Groups write-off lines under one purchase number and sub-project id, so every line in
 * writeOffDatas shares these two identifiers. In BusiReceivableWriteOffExtReqBO, by contrast, each
 * line carries its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiReceivableWriteOffReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4875085168129286415L;

    private Long purchaseNo;

    private Long purchaseProjectId;

    /**
     * 核销列表
     */
    private List<BusiReceivableWriteOffDetailReqBO> writeOffDatas;

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * request.
     */
    public List<BusiReceivableWriteOffDetailReqBO> getWriteOffDatas() {
        return writeOffDatas;
    }

    public void setWriteOffDatas(List<BusiReceivableWriteOffDetailReqBO> writeOffDatas) {
        this.writeOffDatas = writeOffDatas;
    }

    /**
     * Includes super.toString(), so the base request fields follow the list in the output.
     */
    @Override
    public String toString() {
        return "BusiReceivableWriteOffReqBO [purchaseNo=" + purchaseNo + ", purchaseProjectId=" + purchaseProjectId
                + ", writeOffDatas=" + writeOffDatas + ", toString()=" + super.toString() + "]";
    }
}
