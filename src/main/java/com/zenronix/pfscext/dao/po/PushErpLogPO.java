/*
 * Carries one push log row: an id, a push timestamp, applyNo, six status strings and a failLog,
 * all nullable and settable without checks. equals, hashCode and toString each cover all ten
 * fields through the getters, so two instances match only when every field matches. Changing any
 * field changes the hash, so an instance must not be modified while it is a key in a hash-based
 * collection.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

public class PushErpLogPO implements Serializable {
	/**
	 * Fixed serial version; altering it breaks deserialization of instances serialized before the
	 * change.
	 */
	private static final long serialVersionUID = 786952673068958677L;
	private Long id;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same object reference, so a
	 * caller that changes the returned Date also changes this record and its hash.
	 */
	private Date pushDate;
	private String applyNo;
	private String deliveryStatus;
	private String shipmentStatus;
	private String yfStatus;
	private String ysStatus;
	private String failLog;
	private String saleOrderStatus;
	private String status;

	public Long getId() {
		return this.id;
	}

	public Date getPushDate() {
		return this.pushDate;
	}

	public String getApplyNo() {
		return this.applyNo;
	}

	public String getDeliveryStatus() {
		return this.deliveryStatus;
	}

	public String getShipmentStatus() {
		return this.shipmentStatus;
	}

	public String getYfStatus() {
		return this.yfStatus;
	}

	public String getYsStatus() {
		return this.ysStatus;
	}

	public String getFailLog() {
		return this.failLog;
	}

	public String getSaleOrderStatus() {
		return this.saleOrderStatus;
	}

	public String getStatus() {
		return this.status;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPushDate(Date pushDate) {
		this.pushDate = pushDate;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setShipmentStatus(String shipmentStatus) {
		this.shipmentStatus = shipmentStatus;
	}

	public void setYfStatus(String yfStatus) {
		this.yfStatus = yfStatus;
	}

	public void setYsStatus(String ysStatus) {
		this.ysStatus = ysStatus;
	}

	public void setFailLog(String failLog) {
		this.failLog = failLog;
	}

	public void setSaleOrderStatus(String saleOrderStatus) {
		this.saleOrderStatus = saleOrderStatus;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Checks id first, then the remaining fields in declaration order, and stops at the first
	 * difference; both-null pairs match, and null against non-null fails.
	 */
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PushErpLogPO)) return false;
		PushErpLogPO other = (PushErpLogPO) o;
		// The reverse canEqual call keeps equality symmetric when a subclass overrides canEqual to
		// reject plain PushErpLogPO instances.
		if (!other.canEqual(this)) return false;
		Object this$id = getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$pushDate = getPushDate();
		Object other$pushDate = other.getPushDate();
		// Date.equals compares the millisecond value, so two distinct Date objects for the same
		// instant count as equal.
		if (this$pushDate == null ? other$pushDate != null : !this$pushDate.equals(other$pushDate)) return false;
		Object this$applyNo = getApplyNo();
		Object other$applyNo = other.getApplyNo();
		if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
		Object this$deliveryStatus = getDeliveryStatus();
		Object other$deliveryStatus = other.getDeliveryStatus();
		if (this$deliveryStatus == null ? other$deliveryStatus != null : !this$deliveryStatus.equals(other$deliveryStatus))
			return false;
		Object this$shipmentStatus = getShipmentStatus();
		Object other$shipmentStatus = other.getShipmentStatus();
		if (this$shipmentStatus == null ? other$shipmentStatus != null : !this$shipmentStatus.equals(other$shipmentStatus))
			return false;
		Object this$yfStatus = getYfStatus();
		Object other$yfStatus = other.getYfStatus();
		if (this$yfStatus == null ? other$yfStatus != null : !this$yfStatus.equals(other$yfStatus)) return false;
		Object this$ysStatus = getYsStatus();
		Object other$ysStatus = other.getYsStatus();
		if (this$ysStatus == null ? other$ysStatus != null : !this$ysStatus.equals(other$ysStatus)) return false;
		Object this$failLog = getFailLog();
		Object other$failLog = other.getFailLog();
		if (this$failLog == null ? other$failLog != null : !this$failLog.equals(other$failLog)) return false;
		Object this$saleOrderStatus = getSaleOrderStatus();
		Object other$saleOrderStatus = other.getSaleOrderStatus();
		if (this$saleOrderStatus == null ? other$saleOrderStatus != null : !this$saleOrderStatus.equals(other$saleOrderStatus))
			return false;
		Object this$status = getStatus();
		Object other$status = other.getStatus();
		return !(this$status == null ? other$status != null : !this$status.equals(other$status));
	}

	/**
	 * Called from the other object's equals; a subclass that adds fields should override this
	 * together with equals and hashCode.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof PushErpLogPO;
	}

	/**
	 * Uses the same folding as PushErpLogDetailPO: result starts at 1, and each of the ten fields
	 * adds result*59 plus its hash, or 43 when null. int multiplication wraps silently; with every
	 * field null the value passes 2147483647 at the sixth field, so large or negative results are
	 * normal.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $pushDate = getPushDate();
		result = result * PRIME + ($pushDate == null ? 43 : $pushDate.hashCode());
		Object $applyNo = getApplyNo();
		result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
		Object $deliveryStatus = getDeliveryStatus();
		result = result * PRIME + ($deliveryStatus == null ? 43 : $deliveryStatus.hashCode());
		Object $shipmentStatus = getShipmentStatus();
		result = result * PRIME + ($shipmentStatus == null ? 43 : $shipmentStatus.hashCode());
		Object $yfStatus = getYfStatus();
		result = result * PRIME + ($yfStatus == null ? 43 : $yfStatus.hashCode());
		Object $ysStatus = getYsStatus();
		result = result * PRIME + ($ysStatus == null ? 43 : $ysStatus.hashCode());
		Object $failLog = getFailLog();
		result = result * PRIME + ($failLog == null ? 43 : $failLog.hashCode());
		Object $saleOrderStatus = getSaleOrderStatus();
		result = result * PRIME + ($saleOrderStatus == null ? 43 : $saleOrderStatus.hashCode());
		Object $status = getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		return result;
	}

	/**
	 * Builds the text by concatenation, so null fields appear as the word null, and pushDate uses
	 * Date.toString, which depends on the default time zone; failLog is included in full.
	 */
	public String toString() {
		return "PushErpLogPO(id=" + getId() + ", pushDate=" + getPushDate() + ", applyNo=" + getApplyNo() + ", deliveryStatus=" + getDeliveryStatus() + ", shipmentStatus=" + getShipmentStatus() + ", yfStatus=" + getYfStatus() + ", ysStatus=" + getYsStatus() + ", failLog=" + getFailLog() + ", saleOrderStatus=" + getSaleOrderStatus() + ", status=" + getStatus() + ")";
	}
}
