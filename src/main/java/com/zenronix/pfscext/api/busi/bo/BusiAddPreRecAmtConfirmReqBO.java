/*
 * Lists the collection serial numbers to confirm in the return-to-original-path step; the list is
 * the request's only own field.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 原路退回-确认接口
 *
 */
public class BusiAddPreRecAmtConfirmReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6489632070307244410L;
    /**
     * 收款流水号(序号)
     */
    private List<Long> seqList;

    public List<Long> getSeqList() {
        return seqList;
    }

    /**
     * The list is kept by reference; null, empty or duplicate entries pass through unchanged.
     */
    public void setSeqList(List<Long> seqList) {
        this.seqList = seqList;
    }

	@Override
	public String toString() {
		// Prints seqList, then a period and the base class's text, for example
		// BusiAddPreRecAmtConfirmReqBO[seqList=[1, 2].<base text>].
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddPreRecAmtConfirmReqBO[");
		builder.append("seqList=");
		builder.append(seqList);
		builder.append(".");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
