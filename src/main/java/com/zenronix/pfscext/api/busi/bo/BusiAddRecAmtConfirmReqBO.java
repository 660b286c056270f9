/*
 * Requests confirmation of collection records by serial number, together with a free-text remark
 * that nothing here requires. Both fields are stored as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiAddRecAmtConfirmReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6294222495354529680L;
    /**
     * 收款流水号(序号)
     */
    private List<Long> seqList;

    /**
     * No length or content limit is applied to the remark here.
     */
    private String remark;

    public List<Long> getSeqList() {
        return seqList;
    }

    public void setSeqList(List<Long> seqList) {
        this.seqList = seqList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

	@Override
	public String toString() {
		// Prints seqList and remark, then a period and the base class's text inside the brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddRecAmtConfirmReqBO[");
		builder.append("seqList=");
		builder.append(seqList);
		builder.append(", remark=");
		builder.append(remark);
		builder.append(".");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

    
}
