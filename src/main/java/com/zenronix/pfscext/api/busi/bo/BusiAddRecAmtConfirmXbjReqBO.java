/*
 * Pairs a list of inspection settlement detail ids with a list of collection serial numbers for an
 * entry confirmation. The two lists are independent, and nothing here checks that their sizes or
 * contents line up.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 入账确认接口(写在途到账汇总，清空返回)
 *
 */
public class BusiAddRecAmtConfirmXbjReqBO extends PfscExtReqBaseBO {
	/**
	 * The explicit id makes deserialization check this constant rather than one computed from the
	 * class shape.
	 */
	private static final long serialVersionUID = 948585747461L;
	
	/**
	 * 验收结算明细单id
	 */
	private List<Long> inspectionIdList;
    /**
     * 收款流水号(序号)
     */
    private List<Long> seqList;
	public List<Long> getInspectionIdList() {
		return inspectionIdList;
	}
	/**
	 * Keeps the caller's list; null or empty lists are accepted unchanged.
	 */
	public void setInspectionIdList(List<Long> inspectionIdList) {
		this.inspectionIdList = inspectionIdList;
	}
	public List<Long> getSeqList() {
		return seqList;
	}
	public void setSeqList(List<Long> seqList) {
		this.seqList = seqList;
	}
	@Override
	public String toString() {
		// Prints both lists only; unlike BusiAddRecAmtConfirmReqBO, the base class's text is not
		// appended.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddRecAmtConfirmXbjReqBO[");
		builder.append("inspectionIdList=");
		builder.append(inspectionIdList);
		builder.append(", seqList=");
		builder.append(seqList);
		builder.append("]");
		return builder.toString();
	}
	
}
