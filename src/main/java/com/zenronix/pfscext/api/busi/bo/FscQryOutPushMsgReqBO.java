/*
 * Serializable request object carrying a supplier id, a type string and a list of MsgResultBO
 * entries, with plain getters and setters only. Equality, hashing and the text form use all three
 * fields in declaration order.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;

public class FscQryOutPushMsgReqBO implements Serializable {

	private static final long serialVersionUID = 213116050461807439L;

	private Long goodsSupplierId;

	private String type;

	/**
	 * Stored by reference; equality uses List.equals, so element order and each element's equals
	 * matter, and a null list differs from an empty one.
	 */
	private List<MsgResultBO> resultVOlist;

	public Long getGoodsSupplierId() {
		return goodsSupplierId;
	}

	public String getType() {
		return type;
	}

	public List<MsgResultBO> getResultVOlist() {
		return resultVOlist;
	}

	public void setGoodsSupplierId(Long goodsSupplierId) {
		this.goodsSupplierId = goodsSupplierId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setResultVOlist(List<MsgResultBO> resultVOlist) {
		this.resultVOlist = resultVOlist;
	}

	/**
	 * Checks identity, type and the other side's canEqual, then compares the three fields with
	 * null equal only to null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof FscQryOutPushMsgReqBO))
			return false;
		FscQryOutPushMsgReqBO other = (FscQryOutPushMsgReqBO) o;
		if (!other.canEqual(this))
			return false;
		Object this$goodsSupplierId = this.getGoodsSupplierId();
		Object other$goodsSupplierId = other.getGoodsSupplierId();
		if (this$goodsSupplierId == null ? other$goodsSupplierId != null
				: !this$goodsSupplierId.equals(other$goodsSupplierId))
			return false;
		Object this$type = this.getType();
		Object other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type))
			return false;
		Object this$resultVOlist = this.getResultVOlist();
		Object other$resultVOlist = other.getResultVOlist();
		if (this$resultVOlist == null ? other$resultVOlist != null : !this$resultVOlist.equals(other$resultVOlist))
			return false;
		return true;
	}

	/**
	 * Accepts only this class and its subclasses; a subclass can narrow it to refuse equality in
	 * both directions.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof FscQryOutPushMsgReqBO;
	}

	/**
	 * Folds fields as result times 59 plus field hash, null counted as 43. Example: all fields
	 * null gives 102, then 6061, then 357642.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $goodsSupplierId = this.getGoodsSupplierId();
		result = result * PRIME + ($goodsSupplierId == null ? 43 : $goodsSupplierId.hashCode());
		Object $type = this.getType();
		result = result * PRIME + ($type == null ? 43 : $type.hashCode());
		Object $resultVOlist = this.getResultVOlist();
		result = result * PRIME + ($resultVOlist == null ? 43 : $resultVOlist.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "FscQryOutPushMsgReqBO(goodsSupplierId=" + this.getGoodsSupplierId() + ", type=" + this.getType()
				+ ", resultVOlist=" + this.getResultVOlist() + ")";
	}

}
