/*
 * Wraps a list of write-off lines, each carrying its own purchase number and project id, so one
 * request can cover lines from several purchases.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiReceivableWriteOffExtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4875085168129286415L;

    /**
     * 核销明细列表
     */
    private List<BusiReceivableWriteOffDetailExtReqBO> writeOffDatas;

    public List<BusiReceivableWriteOffDetailExtReqBO> getWriteOffDatas() {
        return writeOffDatas;
    }

    public void setWriteOffDatas(List<BusiReceivableWriteOffDetailExtReqBO> writeOffDatas) {
        this.writeOffDatas = writeOffDatas;
    }

    /**
     * Prints each list element through its own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "BusiReceivableWriteOffExtReqBO [writeOffDatas=" + writeOffDatas + "]";
    }
}
