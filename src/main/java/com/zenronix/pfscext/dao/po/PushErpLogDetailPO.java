/*
 * Holds one detail record with five nullable values (invoice, failLog, action, pushId and
 * applyNo), which are set and read through plain accessors with no validation. Equality, hashing
 * and the text form all read the fields through the getters, so overriding a getter changes all
 * three together.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

public class PushErpLogDetailPO implements Serializable{
	/**
	 * Fixed serial version; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -48333123639090647L;
	private String invoice;
	private String failLog;
	private String action;
	private Long pushId;
	private String applyNo;

	public String getInvoice() {
		return invoice;
	}

	public String getFailLog() {
		return failLog;
	}

	public String getAction() {
		return action;
	}

	public Long getPushId() {
		return pushId;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setFailLog(String failLog) {
		this.failLog = failLog;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setPushId(Long pushId) {
		this.pushId = pushId;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	/**
	 * Compares the five fields in declaration order and returns false at the first pair that
	 * differs; two nulls count as equal, while a null against a value does not.
	 */
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PushErpLogDetailPO)) return false;
		PushErpLogDetailPO other = (PushErpLogDetailPO) o;
		// Asks the other object as well, so a subclass that narrows canEqual cannot end up equal
		// to a plain instance in one direction only.
		if (!other.canEqual(this)) return false;
		Object this$invoice = getInvoice();
		Object other$invoice = other.getInvoice();
		if (this$invoice == null ? other$invoice != null : !this$invoice.equals(other$invoice)) return false;
		Object this$failLog = getFailLog();
		Object other$failLog = other.getFailLog();
		if (this$failLog == null ? other$failLog != null : !this$failLog.equals(other$failLog)) return false;
		Object this$action = getAction();
		Object other$action = other.getAction();
		if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
		Object this$pushId = getPushId();
		Object other$pushId = other.getPushId();
		if (this$pushId == null ? other$pushId != null : !this$pushId.equals(other$pushId)) return false;
		Object this$applyNo = getApplyNo();
		Object other$applyNo = other.getApplyNo();
		return !(this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo));
	}

	protected boolean canEqual(Object other) {
		return other instanceof PushErpLogDetailPO;
	}

	/**
	 * Folds each field into result as result*59 plus its hash, using 43 for null; with every field
	 * null the steps give 102, 6061, 357642, 21100921 and finally 1244954382.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $invoice = getInvoice();
		result = result * PRIME + ($invoice == null ? 43 : $invoice.hashCode());
		Object $failLog = getFailLog();
		result = result * PRIME + ($failLog == null ? 43 : $failLog.hashCode());
		Object $action = getAction();
		result = result * PRIME + ($action == null ? 43 : $action.hashCode());
		Object $pushId = getPushId();
		result = result * PRIME + ($pushId == null ? 43 : $pushId.hashCode());
		Object $applyNo = getApplyNo();
		result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
		return result;
	}

	public String toString() {
		return "PushErpLogDetailPO(invoice=" + getInvoice() + ", failLog=" + getFailLog() + ", action=" + getAction() + ", pushId=" + getPushId() + ", applyNo=" + getApplyNo() + ")";
	}
}
